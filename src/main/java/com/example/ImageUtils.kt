package com.example

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

object ImageUtils {
    /**
     * The NV21 frame as a bitmap, or null when it cannot be converted.
     */
    fun toBitmap(data: ByteBuffer, metadata: FrameMetadata): Bitmap? {
        return try {
            data.rewind()
            val bytes = ByteArray(data.limit())
            data.get(bytes, 0, bytes.size)
            data.rewind()
            val image = YuvImage(bytes, ImageFormat.NV21, metadata.width, metadata.height, null)
            val stream = ByteArrayOutputStream()
            image.compressToJpeg(Rect(0, 0, metadata.width, metadata.height), 80, stream)
            val jpeg = stream.toByteArray()
            BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
        } catch (e: Exception) {
            null
        }
    }
}
