/*
 * Loads four kinds of vehicle check results (history, aiusdtp, wanted, restricted) for one VIN and
 * hands each to a Listener, trying the cache repository first and otherwise running JavaScript in
 * a GibddWebHandler. Each mode becomes a Single that resolves either from the cache or from a
 * DataLoader, which the web-handler callbacks reach by tag, and it is bounded by a 40-second
 * timeout whose fallback schedules the mode for retry. requestModes chains these Singles with a
 * trailing "complete" marker. When that marker arrives, retryLoad reruns the scheduled modes for
 * up to three more rounds and then calls onAllDataLoaded. checkCache can answer every mode from
 * the cache beforehand, and stop disposes the chains this class tracks.
 */
package com.example

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import ru.likemobile.checkauto.pro.R
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * One instance serves one VIN. The four mode callbacks, the retry list and the disposables are
 * instance state shared by the Rx chains and the main-thread posts this class creates.
 */
class GibddSiteLoader(ctx: Context, private val vin: String, var listener: Listener?, val cacheProvider: VinHistoryRepository) : GibddWebHandler.JsResultListener {
    private val context = ctx

    /**
     * Holds the DataLoader for the current web load of its mode, and the four fields below do the
     * same for theirs. Each field is replaced whenever its mode falls through to the script, and
     * stays null until then, so callbacks arriving earlier are dropped by the safe calls.
     */
    var historyCallback: DataLoader? = null

    var aiusdtpCallback: DataLoader? = null

    var wantedCallback: DataLoader? = null

    var restrictedCallback: DataLoader? = null
    /**
     * The DataLoader assignment and handler.runJs are posted here, so both run on the main looper
     * rather than on the Rx thread that saw the cache miss.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Modes waiting for the next retry round. scheduleRetry fills this list and retryLoad drains
     * it.
     */
    private val scheduledRetryModes: MutableList<String> = mutableListOf()

    override fun checkUrl(): String {
        // The host is an internationalized domain written in its ASCII xn-- form.
        return "https://xn--90adear.xn--p1ai/check/auto"
    }

    /**
     * Every requested mode gets a LoadError result with status 500, and then loading ends, so the
     * listener is never left waiting for a mode.
     */
    override fun onLoadError(code: Int, loadModes: List<String>) {
        loadModes.forEach {
            listener?.onModeData(it, ResponseData("", GibddWebHandler.LoadError(code), 500, it))
        }
        listener?.onAllDataLoaded()
    }

    /**
     * The tag is the type string that buildCheckScript embeds in the script's Android.onJS...
     * calls. For example, the DTP script uses "aiusdtp", so its result reaches aiusdtpCallback.
     * Unknown tags are ignored.
     */
    override fun onDataLoaded(tag: String, message: String) {
        super.onDataLoaded(tag, message)
        when(tag) {
            "history" -> historyCallback?.onDataLoad(message)
            "aiusdtp" -> aiusdtpCallback?.onDataLoad(message)
            "wanted" -> wantedCallback?.onDataLoad(message)
            "restricted" -> restrictedCallback?.onDataLoad(message)
            else -> {
                //No-op
            }
        }
    }

    override fun onDataFailed(tag: String, message: String) {
        super.onDataFailed(tag, message)
        when(tag) {
            "history" -> historyCallback?.onDataFailed(message)
            "aiusdtp" -> aiusdtpCallback?.onDataFailed(message)
            "wanted" -> wantedCallback?.onDataFailed(message)
            "restricted" -> restrictedCallback?.onDataFailed(message)
            else -> {
                //No-op
            }
        }
    }

    /**
     * Routes a script timeout for a mode to that mode's DataLoader, with the same tag rules as
     * onDataLoaded.
     */
    override fun onModeTimeout(mode: String) {
        when(mode) {
            "history" -> historyCallback?.onTimeout()
            "aiusdtp" -> aiusdtpCallback?.onTimeout()
            "wanted" -> wantedCallback?.onTimeout()
            "restricted" -> restrictedCallback?.onTimeout()
            else -> {
                //No-op
            }
        }
    }

    /**
     * The markFinished call here feeds the isFinished checks that logHistoryStatus and
     * logDtpStatus use to decide on the cap_approval events.
     */
    override fun onModeFinished(mode: String) {
        when(mode) {
            "history" -> historyCallback?.markFinished()
            "aiusdtp" -> aiusdtpCallback?.markFinished()
            "wanted" -> wantedCallback?.markFinished()
            "restricted" -> restrictedCallback?.markFinished()
            else -> {
                //No-op
            }
        }
    }

    override fun onHandlerAttached(handler: GibddWebHandler) {
    }

    /**
     * The first load pass. loadScript is true here, so the history and DTP Singles also send their
     * cache-check analytics events. Each mode's result is delayed by 500 ms.
     */
    override fun requestModes(handler: GibddWebHandler, token: String, loadModes: List<String>) {
        val observables = mutableListOf<Single<ResponseData>>()
        observables.addAll(loadModes.map {
            // Any mode name other than the four known ones falls back to the DTP Single.
            when(it) {
                "history" -> buildHistorySingle(true, handler, token).delay(500, TimeUnit.MILLISECONDS)
                "aiusdtp" -> buildDtpSingle(true, handler, token).delay(500, TimeUnit.MILLISECONDS)
                "wanted" -> buildWantedSingle(handler, token).delay(500, TimeUnit.MILLISECONDS)
                "restricted" -> buildRestrictedSingle(handler, token).delay(500, TimeUnit.MILLISECONDS)
                else -> buildDtpSingle(true, handler, token).delay(500, TimeUnit.MILLISECONDS)
            }
        })
        // The "complete" marker goes last, so it is seen only after every mode's Single has
        // produced a result.
        observables.add(buildCompleteSingle())
        compositeDisposable.add(
                AppUtils.concatDelayErrors(observables)
                        .observeOn(Schedulers.io())
                        .subscribe({ it ->
                            val data = it as ResponseData
                            // Only successful results are forwarded in this pass. History also
                            // accepts 404, which scheduleRetry treats as a final empty answer.
                            // Other statuses are held back, for example the -4 that a timed-out
                            // mode emits after its fallback has already scheduled it for the next
                            // round.
                            when (data.mode) {
                                "complete" -> retryLoad(0, handler, token)
                                "history" -> {
                                    if (it.status == 200 || it.status == 404) {
                                        listener?.onModeData(data.mode!!, data)
                                        logHistoryStatus(data)
                                    }
                                }
                                "aiusdtp" -> {
                                    if (data.status == 200) {
                                        listener?.onModeData(data.mode!!, data)
                                        logDtpStatus(data)
                                    }
                                }
                                "wanted" -> {
                                    if (data.status == 200) {
                                        listener?.onModeData(data.mode!!, data)
                                    }
                                }
                                "restricted" -> {
                                    if (data.status == 200) {
                                        listener?.onModeData(data.mode!!, data)
                                    }
                                }
                            }
                            Logger.d("Got data ${data.mode} $data")
                        },
                                { t ->
                                    Crashlytics.logException(t)
                                    // Any error from the chain reports every requested mode as
                                    // failed with code -4 and ends loading through onLoadError.
                                    onLoadError(-4, loadModes)
                                    Logger.e(t, "Got data error")
                                })
        )
    }

    /**
     * attempt counts retry rounds: 0, 1 and 2. Trace for a history request that keeps timing out:
     * round 0 and round 1 drop its -4 result and recurse, and round 2 forwards the -4 result and
     * then calls onAllDataLoaded.
     */
    private fun retryLoad(attempt: Int, handler: GibddWebHandler, token: String) {
        // With nothing scheduled, loading is finished at once, so a first pass without timeouts
        // ends here.
        if (scheduledRetryModes.isEmpty()) {
            listener?.onAllDataLoaded()
            return
        }

        val observables = mutableListOf<Single<ResponseData>>()
        observables.addAll(scheduledRetryModes.map {
            when(it) {
                "history" -> buildHistorySingle(false, handler, token).delay(500, TimeUnit.MILLISECONDS)
                "aiusdtp" -> buildDtpSingle(false, handler, token).delay(500, TimeUnit.MILLISECONDS)
                "wanted" -> buildWantedSingle(handler, token).delay(500, TimeUnit.MILLISECONDS)
                "restricted" -> buildRestrictedSingle(handler, token).delay(500, TimeUnit.MILLISECONDS)
                else -> buildDtpSingle(false, handler, token).delay(500, TimeUnit.MILLISECONDS)
            }
        })
        // The list is cleared after the Singles are built but before they are subscribed. Modes
        // that time out during this round are therefore added afresh and picked up by the next
        // round.
        scheduledRetryModes.clear()
        observables.add(buildCompleteSingle())
        compositeDisposable.add(
        AppUtils.concatDelayErrors(observables)
                .observeOn(Schedulers.io())
                .subscribe({ zip ->
                    val data = zip as ResponseData
                    Logger.d("Got data in retry ${data.mode} $data")
                    when (data.mode) {
                        "aiusdtp" -> {
                            // In rounds 0 and 1 only successful statuses are forwarded, as in
                            // requestModes. In the last round every result is forwarded whatever
                            // its status, so the listener still receives something for each
                            // retried mode.
                            if (attempt < 2) {
                                if (data.status == 200) {
                                    listener?.onModeData(data.mode!!, data)
                                    logDtpStatus(data)
                                }
                            } else {
                                listener?.onModeData(data.mode!!, data)
                                logDtpStatus(data)
                            }
                        }
                        "history" -> {
                            if (attempt < 2) {
                                if (data.status == 200 || data.status == 404) {
                                    listener?.onModeData(data.mode!!, data)
                                    logHistoryStatus(data)
                                }
                            } else {
                                listener?.onModeData(data.mode!!, data)
                                logHistoryStatus(data)
                            }
                        }
                        "wanted" -> {
                            if (attempt < 2) {
                                if (data.status == 200) {
                                    listener?.onModeData(data.mode!!, data)
                                }
                            } else {
                                listener?.onModeData(data.mode!!, data)
                            }
                        }
                        "restricted" -> {
                            if (attempt < 2) {
                                if (data.status == 200) {
                                    listener?.onModeData(data.mode!!, data)
                                }
                            } else {
                                listener?.onModeData(data.mode!!, data)
                            }
                        }
                        "complete" -> {
                            // Below attempt 2 the next round starts, which itself ends immediately
                            // if nothing new was scheduled. After round 2, loading ends and
                            // anything scheduled during that round is discarded.
                            if (attempt < 2) {
                                retryLoad(attempt + 1, handler, token)
                            } else {
                                listener?.onAllDataLoaded()
                                scheduledRetryModes.clear()
                            }
                        }
                    }
                },
                        { t ->
                            RetryErrorHandler.accept(t)
                            // A failed round still ends loading, so the listener is not left waiting.
                            scheduledRetryModes.clear()
                            listener?.onAllDataLoaded()
                        }))
    }

    private fun buildCompleteSingle(): Single<ResponseData> {
        // A marker result with mode "complete", status 200 and no error. Both subscribers switch
        // on its mode to start the next retry round or to finish.
        return Single.just(ResponseData("", null, 200, "complete"))
    }

    /**
     * The cached value wins if the repository has one. On a cache error, the Single's emitter is
     * handed to a new DataLoader, so the script's result, routed back through onDataLoaded and the
     * related callbacks, completes this Single.
     */
    private fun buildWantedSingle(handler: GibddWebHandler, token: String): Single<ResponseData> {
        return Single.create<ResponseData> { emitter ->
            cacheProvider.requestVin(vin, "wanted").subscribe({ data ->
                emitter.onSuccess(data)
            }, {
                mainHandler.post {
                    wantedCallback = DataLoader("wanted", vin, handler, emitter, cacheProvider)
                    // The wanted check uses "wanted" for the id suffix, the callback tag and the
                    // URL path alike.
                    val hatShtuka = buildCheckScript("wanted",
                            token,
                            "wanted",
                            "wanted")
                    handler.runJs(hatShtuka)
                }
            })
        }.timeout(40, TimeUnit.SECONDS, buildModeTimeout("wanted"))
    }

    private fun buildRestrictedSingle(handler: GibddWebHandler, token: String): Single<ResponseData> {
        return Single.create<ResponseData> { emitter ->
            cacheProvider.requestVin(vin, "restricted").subscribe({ data ->
                emitter.onSuccess(data)
            }, {
                mainHandler.post {
                    restrictedCallback = DataLoader("restricted", vin, handler, emitter, cacheProvider)
                    // Here the URL path is "restrict" while the tag stays "restricted", matching
                    // the branch in onDataLoaded.
                    val hatShtuka = buildCheckScript("restricted",
                            token,
                            "restricted",
                            "restrict")
                    handler.runJs(hatShtuka)
                }
            })
        }.timeout(40, TimeUnit.SECONDS, buildModeTimeout("restricted"))
    }

    /**
     * loadScript only gates the analytics events. The cache lookup and the script fallback happen
     * in both the first pass and the retries.
     */
    private fun buildDtpSingle(loadScript: Boolean, handler: GibddWebHandler, token: String): Single<ResponseData> {
        return Single.create<ResponseData> { emitter ->
            if (loadScript)
                AnalyticsTracker.trackEvent(context, "GIBDD_DTP_checkCache")
            cacheProvider.requestVin(vin, "aiusdtp").subscribe({ data ->
                if (loadScript)
                    AnalyticsTracker.trackEvent(context, "GIBDD_DTP_checkCache_true")
                emitter.onSuccess(data)
            }, {
                if (loadScript) {
                    AnalyticsTracker.trackEvent(context, "GIBDD_DTP_checkCache_false")
                    AnalyticsTracker.trackEvent(context, "GIBDD_DTP_cap")
                }
                mainHandler.post {
                    aiusdtpCallback = DataLoader("aiusdtp", vin, handler, emitter, cacheProvider)
                    // The id suffix and path are "dtp", but the tag is "aiusdtp", so web results
                    // route to aiusdtpCallback.
                    val hatShtuka = buildCheckScript("dtp",
                            token,
                            "aiusdtp",
                            "dtp")
                    handler.runJs(hatShtuka)
                }
            })
        }.timeout(40, TimeUnit.SECONDS, buildModeTimeout("aiusdtp"))
    }


    /**
     * This source is subscribed only when the 40-second timeout fires. It schedules the mode for
     * retry (null data, so even history is added) and then emits a success with status -4 instead
     * of an error, so the chain continues and the "complete" marker still arrives.
     */
    private fun buildModeTimeout(mode: String): SingleSource<ResponseData> {
        return object : SingleSource<ResponseData> {
            override fun subscribe(observer: SingleObserver<in ResponseData>) {
                scheduleRetry(mode, null)
                observer.onSuccess(ResponseData("", TimeoutException(), -4, mode))
            }

        }
    }

    private fun buildHistorySingle(loadScript: Boolean, handler: GibddWebHandler, token: String): Single<ResponseData> {
        return Single.create<ResponseData> { emitter ->
            if (loadScript)
                AnalyticsTracker.trackEvent(context, "GIBDD_history_checkCache")
            cacheProvider.requestVin(vin, "history").subscribe({ data ->
                if (loadScript)
                    AnalyticsTracker.trackEvent(context, "GIBDD_history_checkCache_true")
                emitter.onSuccess(data)
            }, {
                if (loadScript) {
                    AnalyticsTracker.trackEvent(context, "GIBDD_history_checkCache_false")
                    AnalyticsTracker.trackEvent(context, "GIBDD_history_cap", mapOf<String, String>("vin" to vin))
                }
                mainHandler.post {
                    historyCallback = DataLoader("history", vin, handler, emitter, cacheProvider)
                    val hatShtuka = buildCheckScript("history",
                            token,
                            "history",
                            "history")
                    handler.runJs(hatShtuka)
                }
            })
        }.timeout(40, TimeUnit.SECONDS, buildModeTimeout("history"))
    }


    /**
     * Fills the gibdd_check_by_type_normal format resource positionally, so the order of the 12
     * arguments must match its placeholders. Example: ("dtp", token, "aiusdtp", "dtp") gives
     * "check_auto_dtp", a URL ending "/proxy/check/auto/dtp", the timeout name "aiusdtpTimeout"
     * and callbacks such as Android.onJSData('aiusdtp',...). The last argument is 30000 ms, under
     * the 40-second Rx timeout.
     */
    private fun buildCheckScript(typeId: String, token: String, type: String, path: String): String {
        @Suppress("DEPRECATION")
        return context.resources.getString(R.string.gibdd_check_by_type_normal,
                "check_auto_$typeId",
                vin,
                type,
                "https://xn--b1afk4ade.xn--90adear.xn--p1ai/proxy/check/auto/" + path,
                "Android.onJSData('$type',JSON.stringify(resp));",
                "Android.onJSError('$type',JSON.stringify(resp));",
                "${type}Timeout",
                token,
                "Android.onJSError('$type',JSON.stringify(resp));",
                "Android.onJSTimeout('$type');",
                "Android.onJSCaptchaOK('$type');",
                TimeUnit.SECONDS.toMillis(30)
        )
    }

    /**
     * Sends one outcome event per status. -1 and -6 get only their cap events. For every other
     * status, cap_approval is sent first if the history DataLoader is finished. A status of -4 is
     * what a timeout fallback produces.
     */
    private fun logHistoryStatus(data: ResponseData) {
        when {
            data.status == -1 -> {
                AnalyticsTracker.trackEvent(context, "GIBDD_history_cap_rejection")
            }
            data.status == -6 -> {
                AnalyticsTracker.trackEvent(context, "GIBDD_history_cap_timeOut")
            }
            data.status == 200 -> {
                // The approval event depends on the DataLoader held at logging time. For a cached
                // result that field may be null or belong to an earlier load.
                if (historyCallback?.isFinished == true)
                    AnalyticsTracker.trackEvent(context, "GIBDD_history_cap_approval")
                AnalyticsTracker.trackEvent(context, "GIBDD_history_request_getData")
            }
            data.status == 404 -> {
                if (historyCallback?.isFinished == true)
                    AnalyticsTracker.trackEvent(context, "GIBDD_history_cap_approval")
                AnalyticsTracker.trackEvent(context, "GIBDD_history_request_getData_empty", mapOf<String, String>("vin" to vin))
            }
            data.status == -4 -> {
                if (historyCallback?.isFinished == true)
                    AnalyticsTracker.trackEvent(context, "GIBDD_history_cap_approval")
                AnalyticsTracker.trackEvent(context, "GIBDD_history_request_timeOut")
            }
            else -> {
                if (historyCallback?.isFinished == true)
                    AnalyticsTracker.trackEvent(context, "GIBDD_history_cap_approval")
                AnalyticsTracker.trackEvent(context, "GIBDD_history_request_error")
            }
        }
    }

    /**
     * Uses the same status mapping as logHistoryStatus, except that a 200 result is also checked
     * for accident records.
     */
    private fun logDtpStatus(data: ResponseData) {
        when {
            data.status == -1 -> {
                AnalyticsTracker.trackEvent(context, "GIBDD_DTP_cap_rejection")
            }
            data.status == -6 -> {
                AnalyticsTracker.trackEvent(context, "GIBDD_DTP_cap_timeOut")
            }
            data.status == 200 -> {
                if (aiusdtpCallback?.isFinished == true)
                    AnalyticsTracker.trackEvent(context, "GIBDD_DTP_cap_approval")
                AnalyticsTracker.trackEvent(context, "GIBDD_DTP_request_getData")
                val jsonParser = Gson()
                // Gson returns null for empty content, and the safe call below then treats it as
                // no accidents.
                val accidentsResponse = jsonParser.fromJson<AccidentsResponse>(data.content, AccidentsResponse::class.java)
                // getData_Y needs the parsed inner status to be 200 and the accidents list to be
                // non-empty. Any missing piece counts as getData_N.
                if (accidentsResponse?.status == 200
                        && accidentsResponse.requestResult != null && accidentsResponse.requestResult?.accidents != null
                        && accidentsResponse.requestResult!!.accidents!!.isNotEmpty()) {
                    AnalyticsTracker.trackEvent(context, "GIBDD_DTP_request_getData_Y")
                } else {
                    AnalyticsTracker.trackEvent(context, "GIBDD_DTP_request_getData_N")
                }
            }
            data.status == 404 -> {
                if (aiusdtpCallback?.isFinished == true)
                    AnalyticsTracker.trackEvent(context, "GIBDD_DTP_cap_approval")
                AnalyticsTracker.trackEvent(context, "GIBDD_DTP_request_getData_N")
            }
            data.status == -4 -> {
                if (aiusdtpCallback?.isFinished == true)
                    AnalyticsTracker.trackEvent(context, "GIBDD_DTP_cap_approval")
                AnalyticsTracker.trackEvent(context, "GIBDD_DTP_request_timeOut")
            }
            else -> {
                if (aiusdtpCallback?.isFinished == true)
                    AnalyticsTracker.trackEvent(context, "GIBDD_DTP_cap_approval")
                AnalyticsTracker.trackEvent(context, "GIBDD_DTP_request_error")
            }
        }
    }

    /**
     * Every non-history mode is added. History is added unless its data has status 404, so a null
     * data argument, as from the timeout fallback, still schedules it.
     */
    override fun scheduleRetry(mode: String, data: ResponseData?) {
        // An empty history answer (404) is final and is not retried
        if (mode != "history" || data?.status != 404) {
            Logger.d("scheduleRetryFor $mode")
            scheduledRetryModes.add(mode)
        }
    }

    /**
     * The cache check can end in three ways. If every mode is cached, each part is sent to the
     * listener, loading ends, and the Completable fails so a chain waiting for completion does not
     * go on to load. Otherwise the modes that are cached are forwarded individually and the
     * Completable completes.
     */
    override fun checkCache(modes: List<String>): Completable {
        AnalyticsTracker.trackEvent(context, "GIBDD_checkCache")
        return Completable.create { emitter ->
            cacheProvider.getVinHistory(vin, modes).subscribe({ cachedData ->
                Logger.d("Load not required. Have all data in cache for vin %s", vin)
                AnalyticsTracker.trackEvent(context, "GIBDD_checkCache_true")
                listener?.onModeData("aiusdtp", cachedData.dtp)
                listener?.onModeData("history", cachedData.history)
                listener?.onModeData("restricted", cachedData.restricted)
                listener?.onModeData("wanted", cachedData.wanted)
                listener?.onAllDataLoaded()
                // This error is the "nothing to load" signal, not a failure of the cache lookup.
                emitter.onError(IllegalStateException("Load not required. Have all data in cache"))
            }, Consumer<Throwable> {
                val observables = mutableListOf<Single<ResponseData>>()
                observables.addAll(modes.map {
                    cacheProvider.requestVin(vin, it)
                })
                // blockingSubscribe holds the thread running this Completable until every per-mode
                // lookup has finished. onComplete therefore comes only after the cached modes are
                // forwarded, and errors such as cache misses are swallowed by EmptyErrorHandler.
                AppUtils.concatDelayErrors(observables)
                        .blockingSubscribe({
                            val data = it as ResponseData
                            if (data.status == 200) {
                                listener?.onModeData(data.mode!!, data)
                            }
                        }, EmptyErrorHandler)
                AnalyticsTracker.trackEvent(context, "GIBDD_checkCache_false")
                emitter.onComplete()
            })
        }
    }

    override fun stop() {
        // clear disposes the chains added to compositeDisposable but leaves it usable, so
        // requestModes or retryLoad can add to it afterwards.
        compositeDisposable.clear()
    }

    /**
     * onModeData may receive null data, as checkCache passes the cached parts straight through.
     * onAllDataLoaded marks the end of a load.
     */
    interface Listener {
        fun onModeData(mode: String, data: ResponseData?)
        fun onAllDataLoaded()
    }

    companion object {
        /**
         * These are the four mode keys that every when-branch in this class recognizes.
         */
        fun getSupportedModes() = listOf("history", "aiusdtp", "restricted", "wanted")
    }

    private object EmptyErrorHandler : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            //Should be noop
        }
    }

    private object RetryErrorHandler : Consumer<Throwable> {
        /**
         * A failed retry round is only logged here. The caller's error branch then clears the list
         * and ends loading.
         */
        override fun accept(t: Throwable?) {
            Logger.d("Retry Error")
        }
    }
}
