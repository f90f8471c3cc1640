package com.example

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.json.JSONObject

/**
 * Runs the GIBDD check page in the screen's WebView: shows it when the user has to solve the site's
 * captcha, and takes the checks' answers that the page hands back through its script interface.
 */
class CaptchaPresenter(
    private val context: Context,
    private val webView: WebView,
    private val config: ApiConfig,
    private val listener: CaptchaListener,
    private val jsInterfaceName: String
) {
    interface CaptchaListener {
        fun onCaptchaSolved()
        fun onCaptchaFailed()
        fun onSiteCaptchaShown()
        fun onSiteCaptchaFailed()
        fun onSiteStarted()
    }

    private val pendingModes = LinkedHashSet<String>()

    /**
     * The handlers the check page calls.
     */
    val bridge = object {
        @JavascriptInterface
        fun onStarted() = webView.post { listener.onSiteStarted() }

        @JavascriptInterface
        fun onCaptcha(solved: Boolean) = webView.post {
            if (solved) listener.onCaptchaSolved() else listener.onCaptchaFailed()
        }

        @JavascriptInterface
        fun onSiteFailed() = webView.post { listener.onSiteCaptchaFailed() }

        @JavascriptInterface
        fun onData(mode: String, content: String) = submit(mode, content)
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun start() {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.addJavascriptInterface(bridge, jsInterfaceName)
    }

    fun stop() {
        webView.removeJavascriptInterface(jsInterfaceName)
        webView.stopLoading()
    }

    /**
     * May be called off the main thread (the report's cache miss); the WebView is driven on its own.
     */
    fun showCaptcha(modes: List<String>) = webView.post {
        pendingModes.addAll(modes)
        webView.visibility = View.VISIBLE
        listener.onSiteCaptchaShown()
        webView.loadUrl(CHECK_PAGE_URL)
    }

    /**
     * An answer's status is the one in its body, 500 when it has none or is no JSON. The answer is
     * handed on in the page's script thread (the report's accident step waits there on the API);
     * the last pending check completes the load on the main thread.
     */
    fun submit(mode: String, content: String) {
        val status = try {
            JSONObject(content).optInt("status", 500)
        } catch (e: Exception) {
            500
        }
        config.onModeData(mode, ResponseData(content, null, status, mode))
        webView.post {
            if (pendingModes.remove(mode) && pendingModes.isEmpty()) {
                webView.visibility = View.GONE
                config.onAllDataLoaded()
            }
        }
    }

    companion object {
        const val CHECK_PAGE_URL = "https://xn--90adear.xn--p1ai/check/auto"
    }
}
