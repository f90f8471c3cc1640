package ru.tordalia.autoexpert.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import com.example.ApiResponse
import com.example.BaseMvpActivity
import com.example.Logger
import com.google.gson.Gson
import ru.likemobile.checkauto.pro.R
import ru.tordalia.autoexpert.activity.gibdd.FinesDetailsActivity

/**
 * The fines check of the home screen: the registration number, its region and the STS number go
 * to the GIBDD fines check from the site's page in a WebView. The answer comes back through the
 * "Fines" script interface, and the fines found open in FinesDetailsActivity.
 */
class ShtrafActivity : BaseMvpActivity() {

    private var regnum = ""
    private var regreg = ""
    private var sts = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shtraf)
        setToolbarTitle(getString(R.string.shtraf_title))

        val webView = findViewById<WebView>(R.id.webview)
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(FinesJsInterface(), "Fines")
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                if (url == checkUrl()) {
                    view.loadUrl(checkScript(regnum, regreg, sts))
                }
            }
        }

        findViewById<View>(R.id.shtraf_check).setOnClickListener { checkFines() }
    }

    private fun checkFines() {
        regnum = requiredText(R.id.shtraf_regnum) ?: return
        regreg = requiredText(R.id.shtraf_regreg) ?: return
        sts = requiredText(R.id.shtraf_sts) ?: return
        showProgressDialog(getString(R.string.loading_data), this)
        findViewById<WebView>(R.id.webview).loadUrl(checkUrl())
    }

    /** The field's text without spaces, or null after showing the empty-field error on it. */
    private fun requiredText(id: Int): String? {
        val field = findViewById<EditText>(id)
        val text = field.text.toString().replace(" ", "")
        if (text.isEmpty()) {
            field.error = getString(R.string.shtraf_empty_field)
            return null
        }
        return text
    }

    private fun checkUrl() = FinesDetailsActivity.gibddUrl() + "check/fines"

    private fun showFines(json: String) {
        hideProgressDialog()
        val response = try {
            Gson().fromJson(json, ApiResponse::class.java)
        } catch (e: RuntimeException) {
            Logger.log(e, "Bad fines answer")
            null
        }
        when {
            response == null -> showAlertIfAlive(getString(R.string.shtraf_load_error), false)
            response.data.isNullOrEmpty() -> showAlertIfAlive(getString(R.string.shtraf_not_found), true)
            else -> startActivity(Intent(this, FinesDetailsActivity::class.java)
                .putExtra("extra_fines", response)
                .putExtra("extra_regnum", regnum)
                .putExtra("extra_regreg", regreg)
                .putExtra("extra_sts", sts))
        }
    }

    /** Called by the page script, on a WebView thread. */
    inner class FinesJsInterface {
        @JavascriptInterface
        fun onFinesLoaded(json: String) {
            runOnUiThread { showFines(json) }
        }

        @JavascriptInterface
        fun onFinesFailed(message: String) {
            Logger.log("Fines check failed: %s", message)
            runOnUiThread {
                hideProgressDialog()
                showAlertIfAlive(getString(R.string.shtraf_load_error), false)
            }
        }
    }

    companion object {
        /** Sends the site's fines check form and hands the JSON answer to the "Fines" interface. */
        fun checkScript(regnum: String, regreg: String, sts: String): String {
            val gson = Gson()
            return ("javascript:(function(){"
                    + "var x=new XMLHttpRequest();"
                    + "x.open('POST','/proxy/check/fines',true);"
                    + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');"
                    + "x.onload=function(){if(x.status==200){Fines.onFinesLoaded(x.responseText);}else{Fines.onFinesFailed(''+x.status);}};"
                    + "x.onerror=function(){Fines.onFinesFailed('');};"
                    + "x.send('regnum='+encodeURIComponent(" + gson.toJson(regnum) + ")"
                    + "+'&regreg='+encodeURIComponent(" + gson.toJson(regreg) + ")"
                    + "+'&stsnum='+encodeURIComponent(" + gson.toJson(sts) + "));"
                    + "})()")
        }
    }
}
