package com.example

import android.graphics.Rect
import java.nio.ByteBuffer

/**
 * Receives the camera frames: the preview surface, the NV21 bytes and their size and rotation.
 */
interface FrameListener {
    fun onFrame(surfaceSize: Rect, data: ByteBuffer, frameMetadata: FrameMetadata)
    fun stop()
}
