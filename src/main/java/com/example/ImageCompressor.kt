/*
 * Renders a list of point codes to PNG bytes. DtpScheme.category picks one of six raw SVG
 * templates, and the codes are put into that template as CSS. The SVG is then scaled to a target
 * width and drawn on a white bitmap. renderPng uses the screen width as the target.
 */
package com.example

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.TextUtils
import android.util.Log
import com.caverock.androidsvg.SVG
import ru.likemobile.checkauto.pro.R
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.Charset
import kotlin.math.ceil

class ImageCompressor {

  companion object {
    fun renderPng(ctx: Context, arPoints: List<String>): ByteArray {
      return renderPngScaled(ctx, arPoints, ctx.resources.displayMetrics.widthPixels)
    }

    fun renderPngScaled(ctx: Context, arPoints: List<String>, targetWidth: Int): ByteArray {
      val findType = DtpScheme.category(arPoints.distinct())
      val svg = SVG.getFromString(buildSvg(ctx, findType, arPoints))!!
      // Both sides scale by one rate, which keeps the aspect ratio: with a viewBox right edge of
      // 400 and a target of 1080, rate is 2.7 and the height becomes bottom times 2.7.
      val rate = targetWidth / svg.documentViewBox.right.toFloat()
      svg.documentWidth = svg.documentViewBox.right * rate
      svg.documentHeight = svg.documentViewBox.bottom * rate
      val logTag = "Picasso"
      Log.d(logTag, "Scale:$rate")
      Log.d(logTag, "ViewBox:" + svg.documentViewBox)
      Log.d(logTag, "width=${svg.documentWidth} height=${svg.documentHeight}")
      // Sizes are rounded up so that the bitmap covers the whole scaled document.
      val image = Bitmap.createBitmap(
          ceil(svg.documentWidth.toDouble()).toInt(),
          ceil(svg.documentHeight.toDouble()).toInt(),
          Bitmap.Config.ARGB_8888)
      val canvas = Canvas(image)
      // The white fill comes first, so transparent SVG areas are white in the PNG.
      canvas.drawRGB(0xff, 0xff, 0xff)
      svg.renderToCanvas(canvas)
      val stream = ByteArrayOutputStream()
      image.compress(Bitmap.CompressFormat.PNG, 0, stream)
      return stream.toByteArray()
    }

    // Loads the SVG template for the given type and fills in its CSS rules placeholder
    @Throws(IOException::class)
    private fun buildSvg(context: Context, s: String, list: List<String>): String {
      val resource = when (s) {
        "B" -> R.raw.svg_b
        "D" -> R.raw.svg_d
        "F" -> R.raw.svg_f
        "L" -> R.raw.svg_l
        "M" -> R.raw.svg_m
        else -> R.raw.svg_o
      }
      val body = context.resources.openRawResource(resource).use { it.readBytes() }.toString(Charset.defaultCharset())
      // For the O template each of the nine ids gets a show or hide rule; other templates get the
      // codes joined with a V prefix, so ["01","02"] becomes "V01 V02".
      val cssRules = when {
        "O" == s -> allOssWheels(list)
        else -> "V" + TextUtils.join(" V", list)
      }
      return body.replace("\$CSS_RULES", cssRules, false)
    }

    private fun allOssWheels(points: List<String>): String {
      val builder = StringBuilder()
      arrayOf("01", "02", "03", "04", "05", "06", "07", "08", "09").forEach {
        if (points.contains(it)) {
          String.format(".id%s { display: inline; }", it).let(builder::append)
        } else {
          String.format(".id%s { display: none; }", it).let(builder::append)
        }
      }
      return builder.toString()
    }
  }

}
