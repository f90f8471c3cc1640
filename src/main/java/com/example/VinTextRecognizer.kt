/*
 * Runs on-device text recognition on camera frames and publishes the words that lie inside a
 * horizontal band across the middle of the preview surface. The base class passes frames to
 * detectInImage and then calls onSuccess or onFailure. onSuccess maps each word's box from frame
 * pixels to surface pixels, keeps the boxes that lie wholly inside the band, and emits their texts
 * on a PublishSubject. Subscribers receive only results that arrive after they subscribe. Frames
 * with no matching words emit nothing. stop closes the detector.
 */
package com.example

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.text.FirebaseVisionText
import io.reactivex.subjects.PublishSubject
import ru.likemobile.checkauto.pro.R
import java.io.IOException
import kotlin.math.roundToInt

class VinTextRecognizer(private val ctx: Context) : VisionProcessorBase<FirebaseVisionText>() {

    /**
     * One detector serves this object for its whole life; stop closes it.
     */
    private val detector = FirebaseVision.getInstance().onDeviceTextRecognizer
    private val subject = PublishSubject.create<RecognitionResult>()

    val getSubject
        get() = subject

    companion object {

        private const val TAG = "TextRecProc"
    }

    override fun stop() {
        try {
            detector.close()
        } catch (e: IOException) {
            Log.e(TAG, "Exception thrown while trying to close Text Detector: $e")
        }
    }

    override fun detectInImage(image: FirebaseVisionImage): Task<FirebaseVisionText> {
        return detector.processImage(image)
    }

    override fun onSuccess(
            originalCameraImage: Bitmap?,
            results: FirebaseVisionText,
            frameMetadata: FrameMetadata) {
        // Walks blocks, then lines, then elements, so the words keep their reading order.
        val items = results.textBlocks
        val elementList = mutableListOf<String>()
        for (i in 0 until items.size) {
            val lines = items[i].lines
            for (j in 0 until lines.size) {
                val elements = lines[j].elements
                for (k in 0 until elements.size) {

                    val element = elements[k]
                    val text = element.text
                    // Band height in pixels, taken from a dimension resource.
                    val bboxOffset = ctx.resources.getDimensionPixelSize(R.dimen.camera_bounding_box)
                    val boundingBox = elements[k].boundingBox!!

                    // The frame is rotated relative to the surface, so width and height are swapped
                    val left = (boundingBox.left.toFloat() / frameMetadata.height) * getSurfaceRect()!!.width()
                    // Example: frame 1280 wide and 720 high on a surface 1080 wide; a box left of
                    // 360 maps to 360 / 720 × 1080 = 540.
                    val right = (boundingBox.right.toFloat() / frameMetadata.height) * getSurfaceRect()!!.width()
                    val top = (boundingBox.top.toFloat() / frameMetadata.width) * getSurfaceRect()!!.height()
                    val bottom = (boundingBox.bottom.toFloat() / frameMetadata.width) * getSurfaceRect()!!.height()

                    // Rounded to whole pixels before the containment check.
                    val elementRect = Rect(left.roundToInt(), top.roundToInt(), right.roundToInt(), bottom.roundToInt())
                    // Horizontal band of the bounding box height centred on the surface
                    val overlay = Rect(0,
                            getSurfaceRect()!!.height() / 2 - bboxOffset / 2,
                            getSurfaceRect()!!.width(),
                            (getSurfaceRect()!!.height() / 2) + bboxOffset / 2)


                    // The whole word box must lie inside the band. Example: surface height 1920
                    // and band 200 give a band from 860 to 1060, so a word that crosses either
                    // edge is dropped.
                    if (overlay.contains(elementRect)) {
                        elementList.add(text)
                    }
                }
            }
        }

        // Only frames with at least one word in the band reach subscribers.
        if (elementList.isNotEmpty()) {
            subject.onNext(RecognitionResult(elementList))
        }
    }

    override fun onFailure(e: Exception) {
        // Failures are only logged; the base class still moves on to the next pending frame.
        Log.w(TAG, "Text detection failed.$e")
    }

    /**
     * Holds the words in block, line and element order.
     */
    data class RecognitionResult(val lst: List<String>) {
        override fun toString(): String = "Results(lst=$lst)"
    }
}
