package com.example

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import ru.tordalia.autoexpert.activity.gibdd.jsinterface.WebAppInterface
import ru.likemobile.checkauto.pro.R

/**
 * Drives a WebView through the captcha page: loads captchaUrl with ?rand=1, retries once with
 * ?rand=2, and exits with -3 on captcha failure, -4 on timeout or a flagged renderer, or a
 * LoadError code.
 */
class GibddWebHandler(
        private val context: Context,
        val webView: WebView,
        val resultHandler: JsResultListener,
        captchaListener: CaptchaListener?,
        val captchaName: String
) {
    /**
     * stop() sets this to null, so every later callback through ?. is skipped.
     */
    var captchaListener: CaptchaListener? = captchaListener
        private set
    lateinit var captchaEmitter: SingleEmitter<in String>
    private var rendererCrashed = false
    private var loaded = false
    /**
     * Checked by the posted reload and timeout runnables, which do nothing while it is true.
     */
    @Volatile
    var finished = false
    lateinit var webAppInterface: WebAppInterface

    @SuppressLint("JavascriptInterface")
    fun addJavascriptInterface(`object`: Any, name: String) {
        webView.addJavascriptInterface(`object`, name)
    }

    fun reset() {
    }

    /**
     * Wipes history, form data and cache and disables caching so each run fetches the captcha page
     * fresh.
     */
    fun setUpWebView() {
        webView.settings.javaScriptEnabled = true
        webView.clearHistory()
        webView.clearFormData()
        webView.clearCache(true)
        val webSettings = webView.settings
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.webViewClient = object : WebViewClient() {
            override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
                // Only a renderer the system killed without a crash is flagged
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        && !detail.didCrash()) {
                    rendererCrashed = true
                }
                return true
            }
        }
        webAppInterface = WebAppInterface(context, this)
        // The name must match the window.Android calls in the injected script and the removal in
        // stop().
        webView.addJavascriptInterface(webAppInterface, "Android")
        webView.webChromeClient = ConsoleChromeClient()
        if (Build.VERSION.SDK_INT >= 19) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return false
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Logger.log("onPageStarted %s", url)
                // Only the first URL arms the 30 s reload; a finished page cancels it in
                // awaitTimeout.
                if (url == resultHandler.checkUrl() + "?rand=1") {
                    handler.postDelayed(reloadRunnable, TimeUnit.SECONDS.toMillis(30))
                }
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                Logger.log("onReceivedError $errorCode $description")
                if (!emitter.isDisposed) {
                    // A load error ends the wait with code -5, which awaitTimeout's error branch
                    // passes on as the exit code.
                    emitter.onError(LoadError(-5))
                }
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // The default implementation cancels the load, so an SSL error is not bypassed.
                super.onReceivedSslError(view, handler, error)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                Logger.log("onPageFinished %s", url)
                if (!emitter.isDisposed) {
                    // The finished URL goes to the awaitTimeout subscriber, which picks the script
                    // by comparing it with the ?rand=1 URL.
                    emitter.onSuccess(url)
                }
            }
        }
    }

    fun runJs(js: String) {
        // Posted to the main looper for the WebView; skipped once the renderer is flagged.
        if (!rendererCrashed) {
            handler.post(object : Runnable {
                override fun run() {
                    webView.loadUrl(js)
                }
            })
        }
    }

    private fun exitWithError(errorCode: Int) {
        Logger.log("ExitWithError errorCode: %d", errorCode)
        notifyExit(errorCode)
    }

    lateinit var emitter: SingleEmitter<in String>

    var handler: Handler = Handler(Looper.getMainLooper())
        private set
    private var executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    val modes = mutableListOf<String>()
    fun loadSources(modes: List<String>) {
        this.modes.clear()
        this.modes.addAll(modes)
        compositeDisposable.add(resultHandler.checkCache(modes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // The flag survives between runs, so a flagged renderer exits with -4
                            // without loading anything.
                            if (rendererCrashed) {
                                exitWithError(-4)
                            } else {
                                setUpWebView()
                                // webAppInterface is created in setUpWebView, so this must come
                                // after it.
                                webAppInterface.modes = this.modes
                                captchaListener?.onRequestStart()
                                // Both must subscribe before loadUrl, since the page callbacks use
                                // emitter and captchaEmitter, which only these lambdas assign.
                                awaitTimeout()
                                awaitCaptcha()
                                resultHandler.onHandlerAttached(this)
                                finished = false
                                loadUrl(resultHandler.checkUrl() + "?rand=1")
                            }
                        }, {
                    // On a loadModes failure only the loading indicator is hidden; onExit is not
                    // called.
                    captchaListener?.hideLoading()
                }))
    }

    /**
     * A solved value goes to resultHandler. A LoadError exits with its code, a failure on ?rand=1
     * retries on ?rand=2, and anything else exits with -3.
     */
    private fun awaitCaptcha() {
        compositeDisposable.add(
                Single.create { it: SingleEmitter<String> ->
                    captchaEmitter = it
                }.observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { it: String ->
                                    captchaListener?.hideLoading()
                                    captchaListener?.onCaptchaDetected()
                                    resultHandler.requestModes(this, it, modes)
                                },
                                { throwable: Throwable? ->
                                    if (throwable is LoadError) {
                                        exitWithError(throwable.code)
                                    } else if (webView.url == resultHandler.checkUrl() + "?rand=1") {
                                        // First attempt failed: start over with fresh state on the second URL
                                        webView.clearHistory()
                                        webView.clearFormData()
                                        webView.clearCache(false)
                                        clearCookies(context)
                                        // Subscribing again gives the retry a new emitter and
                                        // captchaEmitter. A second failure sees the ?rand=2 URL,
                                        // so the retry happens at most once.
                                        awaitTimeout()
                                        awaitCaptcha()
                                        loadUrl(resultHandler.checkUrl() + "?rand=2")
                                    } else {
                                        captchaListener?.hideLoading()
                                        captchaListener?.onHistoryCaptchaDetected()
                                        exitWithError(-3)
                                    }
                                }))
    }

    /**
     * Runs 30 s after ?rand=1 starts. Unless finished is set, it clears state, loads ?rand=2 and
     * arms a second 30 s timeout.
     */
    val reloadRunnable: Runnable = Runnable {
        handler.post(object : Runnable {
            override fun run() {
                if (!finished) {
                    webView.stopLoading()
                    webView.clearHistory()
                    webView.clearFormData()
                    webView.clearCache(false)
                    clearCookies(context)
                    loadUrl(resultHandler.checkUrl() + "?rand=2")
                    // With no finished page, -4 comes after about 60 s in all: 30 s for each URL.
                    handler.postDelayed(timeoutRunnable, TimeUnit.SECONDS.toMillis(30))
                }
            }
        })
    }

    /**
     * The finished page cancels both timers and injects the check script. The format arguments
     * differ only in captchaTimeout: 1 for the ?rand=1 page, 2 otherwise.
     */
    fun awaitTimeout() {
        compositeDisposable.add(Single.create { it: SingleEmitter<String> ->
            emitter = it
        }
                .subscribe(
                        { t: String ->
                            Logger.log("Single success")
                            handler.removeCallbacks(timeoutRunnable)
                            handler.removeCallbacks(reloadRunnable)
                            runJs(
                                if (t == resultHandler.checkUrl() + "?rand=1")
                                    context.getString(
                                        R.string.gibdd_check_captcha_timeout,
                                        "window.Android.captchaNotAvailable();",
                                        "window.Android.captchaTimeout(1);",
                                        "window.Android.captchaAvailable(token);",
                                        captchaName
                                    )
                                else context.getString(
                                    R.string.gibdd_check_captcha_timeout,
                                    "window.Android.captchaNotAvailable();",
                                    "window.Android.captchaTimeout(2);",
                                    "window.Android.captchaAvailable(token);",
                                    captchaName
                                )
                            )
                        },
                        { throwable: Throwable? ->
                            Logger.log("Single error")
                            if (throwable is LoadError) {
                                exitWithError(throwable.code)
                            } else {
                                // Any error other than LoadError exits with -3.
                                exitWithError(-3)
                            }
                        }))
    }

    /**
     * Posted again to the handler and exits with -4 unless finished has been set by then.
     */
    val timeoutRunnable: Runnable = Runnable {
        handler.post(object : Runnable {
            override fun run() {
                if (!finished) {
                    exitWithError(-4)
                }
            }
        })
    }

    /**
     * Cancels the pending reload and timeout.
     */
    fun resetTimer() {
        handler.removeCallbacks(timeoutRunnable)
        handler.removeCallbacks(reloadRunnable)
    }

    /**
     * Stops loading and cancels both timers before reporting, so a pending timer cannot cause a
     * second exit after onExit.
     */
    private fun notifyExit(code: Int) {
        handler.post(object : Runnable {
            override fun run() {
                webView.stopLoading()
                handler.removeCallbacks(timeoutRunnable)
                handler.removeCallbacks(reloadRunnable)
                resultHandler.onLoadError(code, modes)
                captchaListener?.onRequestFinish()
            }
        })
    }

    private fun loadUrl(url: String) {
        // A flagged renderer is never asked to load again.
        if (!rendererCrashed) {
            loaded = false
            handler.post(object : Runnable {
                override fun run() {
                    webView.loadUrl(url)
                }
            })
        }
    }

    fun stop() {
        // Cleared first, so callbacks that arrive during teardown skip the listener.
        captchaListener = null
        resultHandler.stop()
        compositeDisposable.clear()
        handler.removeCallbacks(timeoutRunnable)
        handler.removeCallbacks(reloadRunnable)
        webView.removeJavascriptInterface("Android")
        // The WebView must have a parent. removeAllViews also removes every sibling in that
        // parent.
        if (!rendererCrashed) {
            (webView.parent as ViewGroup).removeAllViews()
        }
    }

    fun submitResult(mode: String, last: ResponseData) {
        resultHandler.scheduleRetry(mode, last)
    }

    /**
     * captchaUrl is the base URL; this class appends ?rand=1 and ?rand=2 itself.
     */
    /**
     * The checks behind the page: the cache is read first, the solved captcha token starts the
     * mode requests, and the page's answers come back by mode tag.
     */
    interface JsResultListener {
        fun checkUrl(): String
        fun onHandlerAttached(handler: GibddWebHandler)
        fun checkCache(modes: List<String>): Completable
        fun requestModes(handler: GibddWebHandler, token: String, loadModes: List<String>)
        fun onDataLoaded(tag: String, message: String) {}
        fun onDataFailed(tag: String, message: String) {}
        fun onJSData(encodedData: String) {}
        fun onModeTimeout(mode: String)
        fun onModeFinished(mode: String)
        fun scheduleRetry(mode: String, data: ResponseData?)
        fun onLoadError(code: Int, loadModes: List<String>)
        fun stop()
    }

    interface CaptchaListener {
        fun onRequestStart()
        fun onRequestFinish()
        fun onCaptchaDetected()
        fun onHistoryCaptchaDetected()
        fun onHistoryCaptchaPassed()
        fun hideLoading() {}
    }

    private val compositeDisposable = CompositeDisposable()

    class WebError(val code: Int) : Exception()

    /**
     * The code is passed as is to onExit; load errors here use -5.
     */
    class LoadError(val code: Int) : Exception()

    class ConsoleChromeClient : WebChromeClient() {
        override fun onConsoleMessage(message: String?, lineNumber: Int, sourceID: String?) {
            super.onConsoleMessage(message, lineNumber, sourceID)
            Logger.log("jsLog: %d: %s", lineNumber, message)
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            Logger.log("onProgressChanged $newProgress")
        }
    }

    object IgnoreResult : Consumer<Unit> {
        override fun accept(t: Unit?) {
        }
    }

    /**
     * Ignores every error it receives.
     */
    object LogErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
        }
    }

    private class ClearCookiesTask(private val context: Context) : Callable<Unit> {
        override fun call() {
            removeAllCookies()
        }

        fun removeAllCookies() {
            // API 22 and later remove and flush directly; older versions go through
            // CookieSyncManager to persist the removal.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                CookieManager.getInstance().removeAllCookies(null)
                CookieManager.getInstance().flush()
            } else {
                val cookieSyncMngr = CookieSyncManager.createInstance(context)
                cookieSyncMngr.startSync()
                val cookieManager = CookieManager.getInstance()
                cookieManager.removeAllCookie()
                cookieManager.removeSessionCookie()
                cookieSyncMngr.stopSync()
                cookieSyncMngr.sync()
            }
        }
    }

    companion object {
        @Suppress("DEPRECATION")
        fun clearCookies(context: Context) {
            Observable
                    .fromCallable(ClearCookiesTask(context))
                    .subscribeOn(Schedulers.computation())
                    .subscribe(
                            IgnoreResult,
                            LogErrorConsumer
                    )
        }
    }
}
