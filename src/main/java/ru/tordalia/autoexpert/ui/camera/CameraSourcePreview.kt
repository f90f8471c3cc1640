package ru.tordalia.autoexpert.ui.camera

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import com.example.CameraSource
import java.io.IOException

/**
 * The preview area: starts the camera source on this view's surface once the surface has its size,
 * and stops it again.
 */
class CameraSourcePreview(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var cameraSource: CameraSource? = null
    private var startRequested = false

    @Throws(IOException::class)
    fun start(cameraSource: CameraSource?) {
        this.cameraSource = cameraSource
        startRequested = true
        startIfReady()
    }

    fun stop() {
        cameraSource?.stop()
    }

    @Throws(IOException::class)
    private fun startIfReady() {
        if (startRequested && width > 0 && height > 0) {
            startRequested = false
            cameraSource?.start(Rect(0, 0, width, height))
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        try {
            startIfReady()
        } catch (e: IOException) {
            Log.e("CameraSourcePreview", "Could not start camera source.", e)
        }
    }
}
