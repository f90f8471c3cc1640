/*
 * Reads VINs from the camera: each frame goes to a text recognizer, and the first OCR line that
 * trims to 17 letters or digits is returned. The result is the trimmed text as the "vin" extra
 * with RESULT_OK. The preview starts in onResume and stops in onPause. onDestroy clears the
 * recognizer subscription and releases the camera.
 */
package ru.tordalia.autoexpert.ui.camera

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.example.BaseActivity
import com.example.CameraSource
import com.example.VinTextRecognizer
import io.reactivex.disposables.CompositeDisposable
import ru.likemobile.checkauto.pro.R
import java.io.IOException
import java.util.regex.Pattern

class CameraActivity : BaseActivity() {

    private var cameraSource: CameraSource? = null
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vin_camera_activity)
        startScanning()
        findViewById<ImageView>(R.id.closeIcon)!!.setOnClickListener { finish() }
    }

    /**
     * Runs only from onCreate, so the camera source and the recognizer subscription are set up
     * once per activity instance.
     */
    private fun startScanning() {
        if (cameraSource == null) {
            cameraSource = CameraSource(this)
        }
        val vinTextRecognizer = VinTextRecognizer(this)
        compositeDisposable.add(vinTextRecognizer.getSubject.subscribe { ocrResults ->
            for (possibleVin in ocrResults.lst) {
                // The length is checked on the trimmed text; a 17-character hit must also
                // contain only letters and digits.
                if (possibleVin.trim().length == 17) {
                    if (matchesAlphanumeric(possibleVin)) {
                        val data = Intent()
                        // Only the uppercase letter O is changed to zero, so "1HGCM82633A0O4352"
                        // becomes "1HGCM82633A004352".
                        data.putExtra("vin", possibleVin.trim().replace("O", "0"))
                        setResult(Activity.RESULT_OK, data)
                        finish()
                        // Stops checking the remaining candidates in this result once a VIN has
                        // been returned.
                        break

                    }
                }
            }
        })

        this.cameraSource?.setFrameProcessor(vinTextRecognizer)

    }

    private fun matchesAlphanumeric(possibleVin: String): Boolean {
        // matches() has to consume the whole trimmed string, so a space or hyphen inside it
        // rejects the candidate.
        val p = Pattern.compile("[a-zA-Z0-9]+")
        val m = p.matcher(possibleVin.trim())
        return m.matches()
    }

    private fun resumePreview() {
        try {
            if (cameraSource != null) {
                val preview = findViewById<CameraSourcePreview>(R.id.preview)!!
                preview.start(cameraSource)
            }
        } catch (e: IOException) {
            cameraSource?.release()
            cameraSource = null
        }

    }

    override fun onResume() {
        super.onResume()
        resumePreview()
    }

    override fun onPause() {
        findViewById<CameraSourcePreview>(R.id.preview)!!.stop()
        super.onPause()
    }

    override fun onDestroy() {
        // Disposes the OCR subscription before the camera is released, so no result callback can
        // call finish on a destroyed activity.
        compositeDisposable.clear()
        if (cameraSource != null) {
            cameraSource!!.release()
        }
        super.onDestroy()
    }

}
