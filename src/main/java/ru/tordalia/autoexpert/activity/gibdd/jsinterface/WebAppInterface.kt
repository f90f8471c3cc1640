/*
 * Lets JavaScript in a WebView call into the app: page scripts invoke the methods marked with
 * @JavascriptInterface, and each call is logged. Captcha outcomes go to the handler's
 * captchaEmitter, and page and per-mode events go to its resultHandler. The modes list must be
 * assigned before onJSError(message) or jsCatch can run, because both pass it to onLoadError.
 */
package ru.tordalia.autoexpert.activity.gibdd.jsinterface

import android.content.Context
import android.support.annotation.Keep
import android.util.Log
import android.webkit.JavascriptInterface
import com.example.GibddWebHandler
import com.example.Logger

/**
 * Прокида методы для js
 */
@Keep
class WebAppInterface(internal var mContext: Context, internal val webHandler: GibddWebHandler) {

    /**
     * A lateinit property, so reading it before assignment throws
     * UninitializedPropertyAccessException; onJSError(message) and jsCatch read it.
     */
    lateinit var modes: List<String>

    @JavascriptInterface
    fun captchaNotAvailable() {
        Logger.log("captchaNotAvailable")
        // The emitter is signalled only while it is not disposed, so a captcha callback that
        // arrives after the subscriber has gone is dropped.
        if (!webHandler.captchaEmitter.isDisposed) {
            webHandler.captchaEmitter.onError(GibddWebHandler.WebError(-3))
        }
    }

    @JavascriptInterface
    fun captchaAvailable(token: String) {
        Logger.log("captchaAvailable")
        if (!webHandler.captchaEmitter.isDisposed) {
            webHandler.captchaEmitter.onSuccess(token)
        }
    }

    @JavascriptInterface
    fun captchaTimeout(t: Int) {
        Logger.log("captchaTimeout")
        // The timer is reset in both branches below.
        webHandler.resetTimer()
        // A value of 1 posts timeoutRunnable to the handler; any other value fails the captcha
        // with the same WebError(-3) as captchaNotAvailable.
        if (t == 1) {
            webHandler.handler.post(webHandler.timeoutRunnable)
        } else {
            if (!webHandler.captchaEmitter.isDisposed) {
                webHandler.captchaEmitter.onError(GibddWebHandler.WebError(-3))
            }
        }
    }

    @JavascriptInterface
    fun onLoad() {
        Logger.log("onLoad")
    }

    @JavascriptInterface
    fun onJSError(message: String) {
        Logger.log("onJSError %s", message)
        webHandler.resultHandler.onLoadError(0, modes)
    }

    @JavascriptInterface
    fun onJSTimeout(tag: String) {
        webHandler.resultHandler.onModeTimeout(tag)
    }

    @JavascriptInterface
    fun onJSCaptchaOK(tag: String) {
        webHandler.resultHandler.onModeFinished(tag)
    }

    @JavascriptInterface
    fun jsLog(message: String) {
        Logger.log("jsLog: %s", message)
    }

    @JavascriptInterface
    fun jsCatch(code: Int, name: String, message: String) {
        Logger.logFormat("jsCatch: code: %d name: %s mes: %s", code, name, message)
        webHandler.resultHandler.onLoadError(0, modes)
    }

    @JavascriptInterface
    fun onJSData(message: String) {
        Logger.log("onJSData %s", message)
        webHandler.resultHandler.onJSData(message)
    }

    /**
     * This overload takes a tag and routes to onDataLoaded, while the one-argument version routes
     * to onJSData.
     */
    @JavascriptInterface
    fun onJSData(tag: String, message: String) {
        Logger.log("onJSData %s %s", tag, message)
        webHandler.resultHandler.onDataLoaded(tag, message)
    }

    @JavascriptInterface
    fun onJSError(tag: String, message: String) {
        Logger.log("onJSError %s %s", tag, message)
        webHandler.resultHandler.onDataFailed(tag, message)
    }

    @JavascriptInterface
    fun onJSReload() {
        Log.d("WebActivity", "jsReload")
    }
}
