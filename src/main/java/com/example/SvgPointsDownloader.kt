package com.example

import android.content.Context
import android.util.Log
import com.caverock.androidsvg.SVGParseException
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Picasso downloader that renders the points from the request URL into a PNG image
 */
class SvgPointsDownloader(private val context: Context) : dlu {

  private val logTag = "Picasso"

  override fun a(request: Request): Response {
    Log.d(logTag, request.toString())
    // The points come from the comma-separated "points" query parameter, and a missing parameter
    // throws. A trailing comma adds no empty entry, so "a,b," gives [a, b].
    val points = request.url().queryParameter("points")!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    return try {
      val bytes = ImageCompressor.renderPng(context, points.asList())
      // Builds a 200 response locally so the rendered PNG bytes are served as the download.
      Response.Builder()
          .request(request)
          .protocol(Protocol.HTTP_1_1)
          .code(200)
          .message("OK")
          .body(ResponseBody.create(MediaType.parse("image/png"), bytes))
          .build()
    } catch (ignore: SVGParseException) {
      Response.Builder().code(404).build()
    }
  }

}
