/*
 * Throttles camera frames so that only one detection runs at a time, and only the newest frame is
 * kept while it runs. onFrame stores each frame as pending. processLatest promotes the pending
 * frame to processing, wraps it as an NV21 image and hands it to the subclass's detectInImage.
 * When the task finishes, the subclass callback runs and processLatest picks up the newest waiting
 * frame. The pending and processing fields are shared between the camera caller and the task
 * listeners, and both synchronized methods change them under the instance lock.
 */
package com.example

import android.graphics.Bitmap
import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata
import java.nio.ByteBuffer

abstract class VisionProcessorBase<T> : FrameListener {
    /**
     * Set on each frame; subclasses read it to map boxes to the screen. It is null until the first
     * frame arrives.
     */
    private var surfaceRect: Rect? = null

    fun getSurfaceRect(): Rect? {
        return surfaceRect
    }

    /**
     * Non-null while a detection is in flight; onFrame checks it to decide whether to start one.
     */
    private var processingMetadata: FrameMetadata? = null

    private var processingData: ByteBuffer? = null

    /**
     * A newer frame overwrites this one, so frames that arrive in between are dropped.
     */
    private var pendingMetadata: FrameMetadata? = null

    private var pendingData: ByteBuffer? = null

    // Keeps only the latest frame; processing starts here only when nothing is in progress
    @Synchronized
    override fun onFrame(surfaceSize: Rect, data: ByteBuffer, frameMetadata: FrameMetadata) {
        pendingData = data
        surfaceRect = surfaceSize
        pendingMetadata = frameMetadata
        // Starts work only when idle. Otherwise the frame waits until the current detection
        // finishes.
        if (processingData == null && processingMetadata == null) {
            processLatest()
        }
    }

    @Synchronized
    private fun processLatest() {
        // Example: frames B and C arrive while A is being detected; C overwrites B, so C runs next
        // and B never does. When nothing is pending, both fields become null, which marks the
        // processor as idle.
        processingData = pendingData
        processingMetadata = pendingMetadata
        pendingData = null
        pendingMetadata = null
        if (processingData != null && processingMetadata != null) {
            processImage(processingData!!, processingMetadata!!)
        }
    }

    private fun processImage(data: ByteBuffer, frameMetadata: FrameMetadata) {
        val metadata = FirebaseVisionImageMetadata.Builder()
                .setWidth(frameMetadata.width)
                .setHeight(frameMetadata.height)
                .setRotation(frameMetadata.rotation)
                .setFormat(FirebaseVisionImageMetadata.IMAGE_FORMAT_NV21)
                .build()

        // The bitmap made from the same buffer is handed to onSuccess with the results.
        val bitmap = ImageUtils.toBitmap(data, frameMetadata)
        // The metadata gives the buffer's format as NV21, along with the frame's width, height and
        // rotation.
        val image = FirebaseVisionImage.fromByteBuffer(data, metadata)
        onSuccessFrame(bitmap, image, frameMetadata)
    }

    private fun onSuccessFrame(
            originalCameraImage: Bitmap?,
            image: FirebaseVisionImage,
            frameMetadata: FrameMetadata
    ) {
        val task = detectInImage(image)
        // After a result or a failure the newest pending frame is processed next, keeping one
        // detection in flight.
        task.addOnSuccessListener { results ->
            onSuccess(originalCameraImage, results, frameMetadata)
            processLatest()
        }
                .addOnFailureListener { e ->
                    onFailure(e)
                    processLatest()
                }
    }

    /**
     * Does nothing by default; subclasses override it to release their detector.
     */
    override fun stop() {}

    protected abstract fun detectInImage(image: FirebaseVisionImage): Task<T>

    protected abstract fun onSuccess(
            originalCameraImage: Bitmap?,
            results: T,
            frameMetadata: FrameMetadata
    )

    protected abstract fun onFailure(e: Exception)
}
