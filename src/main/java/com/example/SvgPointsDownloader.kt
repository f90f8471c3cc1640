package com.example

import android.content.Context
import android.util.Log
import com.caverock.androidsvg.SVGParseException
import android.net.Uri
import com.squareup.picasso.Downloader
import java.io.ByteArrayInputStream

/**
 * Picasso downloader that renders the points from the request URL into a PNG image
 */
class SvgPointsDownloader(private val context: Context) : Downloader {

  private val logTag = "Picasso"

  override fun load(uri: Uri, networkPolicy: Int): Downloader.Response {
    Log.d(logTag, uri.toString())
    // The points come from the comma-separated "points" query parameter, and a missing parameter
    // throws. A trailing comma adds no empty entry, so "a,b," gives [a, b].
    val points = uri.getQueryParameter("points")!!.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    return try {
      val bytes = ImageCompressor.renderPng(context, points.asList())
      // The rendered PNG bytes are served locally as the download.
      Downloader.Response(ByteArrayInputStream(bytes), false, bytes.size.toLong())
    } catch (ignore: SVGParseException) {
      throw Downloader.ResponseException("No scheme for $uri", networkPolicy, 404)
    }
  }

  override fun shutdown() {}
}
