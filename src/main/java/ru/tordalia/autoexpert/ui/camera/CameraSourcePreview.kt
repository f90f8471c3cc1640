package ru.tordalia.autoexpert.ui.camera

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout
import com.example.CameraSource
import java.io.IOException

/**
 * The preview area: starts the camera source on this view's surface and stops it again.
 */
class CameraSourcePreview(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var cameraSource: CameraSource? = null

    @Throws(IOException::class)
    fun start(cameraSource: CameraSource?) {
        this.cameraSource = cameraSource
        cameraSource?.start(Rect(0, 0, width, height))
    }

    fun stop() {
        cameraSource?.stop()
    }
}
