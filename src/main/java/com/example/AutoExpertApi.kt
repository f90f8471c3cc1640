/*
 * Exposes backend requests as RxJava Single and Completable streams over a Retrofit service, using
 * an OkHttp client that stamps every request with device, version and session headers. Each public
 * method builds a call and passes it to callWithRetry, which emits the parsed body, or to
 * callWithRetryResponse, which emits the whole Response. A body that is not a raw ResponseBody, an
 * available ResponseBase, a list or a subclass-accepted value triggers one getStartInfo refresh on
 * the first attempt. The refresh stores a new task and clears sessionHash, and then the original
 * call is cloned and sent again. The AE-Session header is an MD5 hex digest cached in sessionHash
 * under the instance lock, so it is only recomputed after a refresh clears it.
 */
package com.example

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Consumer
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import ru.tordalia.autoexpert.CheckAutoApp
import ru.tordalia.autoexpert.utils.Ntv
import timber.log.Timber

/**
 * ctx is kept for the header interceptor, and prefs supplies both the task that seeds the session
 * hash and the entrances count sent on a refresh.
 */
open class AutoExpertApi(
    ctx: Context,
    var entrances: Int,
    val prefs: AppPrefs,
) {

    companion object {
        /**
         * The !! throws while the companion initialises if StringDecoder.decode yields null.
         */
        val decodedValue = StringDecoder.decode("aHR0cHM6Ly90a2FjaGVua29kZXZlbG9wLnJ1Lw==")!!

        /**
         * The API server's base URL: the setting checkauto.api.url (a system property), by default
         * http://127.0.0.1:8765/.
         */
        @JvmStatic
        val baseUrl: String
            get() = System.getProperty("checkauto.api.url", "http://127.0.0.1:8765/")
    }

    private val appContext = ctx
    /**
     * Holds the cached lowercase hex digest sent as AE-Session, and null means the next request
     * recomputes it. Inside this class it is only written while holding the instance lock.
     */
    var sessionHash: String? = null
    /**
     * Filled by the injection in init, and it must be set before the client chain below reads it,
     * or lateinit access throws.
     */
    protected lateinit var retrofitBuilder: Retrofit.Builder
    protected val checkAutoService: CheckAutoService

    init {
        // Must run before the Retrofit setup because it is what assigns retrofitBuilder.
        ComponentLocator.getComponent().inject(this)

        val apiLogger = WebApiLogger.instance
        // OkHttp runs application interceptors in the order they are added, so the header
        // interceptor comes first and the three logging interceptors, each at its own level
        // through WebApiLogger, see the finished headers.
        val client: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .addInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                    // Runs on every request, including each retry clone, so a sessionHash cleared
                    // by a refresh is recomputed for the next attempt.
                    return interceptRequest(appContext, chain)
                }

            })
            .addInterceptor(HttpLoggingInterceptor(apiLogger).apply { setLevel(HttpLoggingInterceptor.Level.BASIC)})
            .addInterceptor(HttpLoggingInterceptor(apiLogger).apply { setLevel(HttpLoggingInterceptor.Level.HEADERS)})
            .addInterceptor(HttpLoggingInterceptor(apiLogger).apply { setLevel(HttpLoggingInterceptor.Level.BODY)})
            .build()
        val retrofit = retrofitBuilder
            .client(client)
            .build()

        checkAutoService = retrofit.create(CheckAutoService::class.java)
    }

    private fun interceptRequest(
        context: Context,
        chain: Interceptor.Chain
    ): okhttp3.Response {
        // The original request cannot be changed, so a builder copy gets the headers and the
        // rebuilt request goes down the chain.
        var builder: Request.Builder = chain.request().newBuilder()
        builder = addHeaders(builder, context)
        return chain.proceed(builder.build())
    }

    private fun addHeaders(builder: Request.Builder, context: Context): Request.Builder {
        var builder = builder
        // header() replaces any earlier value under the same name, so these fixed values and the
        // ones below overwrite what the service declared.
        builder.header("Content-Type", "application/json")
        // Setting Accept-Encoding explicitly stops OkHttp from adding gzip and unzipping by
        // itself, and identity asks the server for an uncompressed body.
        builder.header("Accept-Encoding", "identity")
        for ((key, value) in getHeaders(context)) {
            builder = builder.header(key, value)
        }
        return builder
    }

    /**
     * Joins versionName and versionCode with a dot, so name 2.3 and code 41 give 2.3.41. If the
     * package lookup fails, it returns an empty string.
     */
    private fun getAppVersion(): String {
        var version: String? = null
        try {
            val packageInfo: PackageInfo =
                CheckAutoApp.app.getPackageManager().getPackageInfo(CheckAutoApp.app.getPackageName(), 0)
            version = packageInfo.versionName + "." + packageInfo.versionCode
        } catch (e1: PackageManager.NameNotFoundException) {
            e1.printStackTrace()
        }
        return version ?: ""
    }

    private fun getHeaders(context: Context): MutableMap<String, String?> {
        // LinkedHashMap keeps insertion order, so headers are applied in the order written here.
        val headers: MutableMap<String, String?> = LinkedHashMap()
        headers["AE-device-type"] = "android"
        headers["AE-Version-type"] = "pro"
        headers["AE-device-id"] = CheckAutoApp.deviceId
        headers["AE-version"] = getAppVersion()
        // Reads prefs.task and computes the hash under the same lock that storeRefreshedTask uses,
        // so a hash is never cached from a task that a refresh has just replaced.
        headers["AE-Session"] = synchronized(this) { computeSessionHash(context, prefs.task) }
        return headers
    }

    /**
     * Returns the cached hash when there is one, so task only matters when sessionHash is null.
     * Otherwise it MD5-hashes the UTF-8 bytes of Ntv.addJava and formats each of the 16 bytes as
     * two hex digits, giving 32 characters. The byte -1 masks to 255 and becomes FF, then ff, and
     * the byte 10 becomes 0a. The nested synchronized blocks reenter the same monitor.
     */
    private fun computeSessionHash(context: Context, task: Int): String {
        synchronized(this) {
            if (sessionHash == null) {
                val digest: ByteArray
                try {
                    val str: String
                    synchronized(this) { str = Ntv.addJava(context, task) }
                    digest = MessageDigest.getInstance("MD5").digest(str.toByteArray(Charset.forName("UTF-8")))
                } catch (e: NoSuchAlgorithmException) {
                    throw RuntimeException("Huh, MD5 should be supported?", e)
                } catch (e2: UnsupportedEncodingException) {
                    throw RuntimeException("Huh, UTF-8 should be supported?", e2)
                }
                sessionHash = digest.asIterable()
                    .map { "%02X".format( it.toInt() and 0xFF) }
                    .joinToString("", "", "")
                    .lowercase()
            }
            return sessionHash!!
        }
    }
    
    /**
     * The call is created inside subscribe, so each subscription sends its own request.
     */
    fun getStartInfo(count: Int): Single<DiagnosticInfoResponse> {
        return Single.create(object : SingleOnSubscribe<DiagnosticInfoResponse> {
            override fun subscribe(emitter: SingleEmitter<DiagnosticInfoResponse>) {
                val call = checkAutoService.getStartInfo(count)
                callWithRetry(0, call, emitter)
            }
        })
    }

    /**
     * Emits the full Response rather than the body, so subscribers can read the status and
     * headers.
     */
    fun getFsspInfo(secondName: String, firstName: String, pat: String, bDate: String, region: String): Single<Response<ValuesResponse>> {
        return Single.create(object : SingleOnSubscribe<Response<ValuesResponse>> {
            override fun subscribe(emitter: SingleEmitter<Response<ValuesResponse>>) {
                val call = checkAutoService.getFsspInfo(secondName, firstName, pat, bDate, region)
                callWithRetryResponse(0, call, emitter)
            }
        })
    }

    /**
     * Mirrors callWithRetry, with the same body checks and single refresh, but it emits the
     * Response and goes back through refreshSessionThenRetry. Throwables raised while enqueuing
     * are caught here and not passed on.
     */
    protected fun <T> callWithRetryResponse(
        errorCount: Int,
        call: Call<T>,
        emitter: SingleEmitter<Response<T>>
    ) {
        try {
            // A Retrofit Call can be executed only once, so each attempt enqueues a clone, and the
            // same call object can be retried after a refresh.
            call.clone().enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    Timber.e(t)
                    if (!emitter.isDisposed) {
                        emitter.onError(t)
                    }
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    if (!emitter.isDisposed) {
                        val body = response.body()
                        Timber.d("onResponse call: %s body: %s", call.request().url(), Gson().toJson(body))
                        if (body is ResponseBody) {
                            if (!emitter.isDisposed) {
                                emitter.onSuccess(response)
                            }
                        } else {
                            // A ResponseBase that is not flagged temporarily unavailable counts as
                            // success.
                            val responseBase = body as ResponseBase?
                            if (responseBase != null && !responseBase.isTemporarilyUnavailable) {
                                if (body != null) {
                                    if (!emitter.isDisposed) {
                                        emitter.onSuccess(response)
                                    }
                                } else if (!emitter.isDisposed) {
                                    emitter.onError(NullPointerException("Null response"))
                                }
                            } else if (body is List<*>) {
                                val bodyList = body as List<*>
                                if (!emitter.isDisposed) {
                                    emitter.onSuccess(response)
                                }
                            } else if (body != null && isAcceptedBody(body)) {
                                if (!emitter.isDisposed) {
                                    emitter.onSuccess(response)
                                }
                            } else if (errorCount + 1 < 2) {
                                refreshSessionThenRetry(errorCount + 1, call, emitter)
                            } else if (body != null) {
                                if (!emitter.isDisposed) {
                                    emitter.onSuccess(response)
                                }
                            } else if (!emitter.isDisposed) {
                                emitter.onError(NullPointerException("Null response"))
                            }
                        }
                    }
                }
            })
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Checks the body in this order: a ResponseBody, a ResponseBase not temporarily unavailable, a
     * List, then isAcceptedBody. Any of these is emitted as a success. If none matches, the first
     * attempt refreshes the session and the call is retried once. Transport failures go straight
     * to onError without a retry.
     */
    fun <T> callWithRetry(errorCount: Int, call: Call<T>, emitter: SingleEmitter<T>) {
        Timber.d("Perform request to %s", call.request().url().toString())
        call.clone().enqueue((object : Callback<T> {
            override fun onFailure(call: Call<T>, t: Throwable) {
                Timber.w("onFailure call: %s", call.request().url())
                Timber.e(t)
                if (!emitter.isDisposed) {
                    emitter.onError(t)
                }
            }

            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (!emitter.isDisposed) {
                    val body = response.body()
                    Timber.d("onResponse call: %s body: %s", call.request().url(), Gson().toJson(body))
                    // ResponseBody results are passed through untouched, with no availability
                    // check.
                    if (body is ResponseBody) {
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(body)
                        }
                    } else if (body is ResponseBase && !body.isTemporarilyUnavailable) {
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(body)
                        }
                    } else if (body is List<*>) {
                        val bodyList = body as List<*>
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(body)
                        }
                    } else if (body != null && isAcceptedBody(body)) {
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(body)
                        }
                    } else if (errorCount + 1 < 2) {
                        Timber.d("will calls session for: %s", call.request().url().toString())
                        refreshSessionThenCall(errorCount + 1, call, emitter)
                    } else if (body != null) {
                        if (!emitter.isDisposed) {
                            emitter.onSuccess(body)
                        }
                    } else if (!emitter.isDisposed) {
                        emitter.onError(NullPointerException("Null response"))
                    }
                }
            }
        }))
    }

    // Lets subclasses accept further bodies as successful without a session refresh.
    open fun <T> isAcceptedBody(body: T?): Boolean {
        // The default accepts nothing more, so every other body goes to the refresh path.
        return false
    }

    /**
     * The refresh request goes through callWithRetry starting at 0, so it gets its own
     * single-refresh allowance. The Disposable from subscribe is dropped, so the outer emitter is
     * only settled from the two consumers.
     */
    @SuppressLint("CheckResult")
    private fun <T> refreshSessionThenCall(
        errorCount: Int,
        call: Call<T>,
        emitter: SingleEmitter<T>
    ) {
        Timber.d("Calls updateSessionProcess errorCount: %d", errorCount)
        Single.create(object : SingleOnSubscribe<DiagnosticInfoResponse> {
            override fun subscribe(emitter: SingleEmitter<DiagnosticInfoResponse>) {
                val call = checkAutoService.getStartInfo(prefs.entrances)
                callWithRetry(0, call, emitter)
            }
        })
            .subscribe(object : Consumer<DiagnosticInfoResponse?> {
                override fun accept(startInfoResponse: DiagnosticInfoResponse?) {
                    if (storeRefreshedTask(startInfoResponse, emitter)) {
                        // Resends the original call, cloned again inside callWithRetry, with the
                        // incremented count so no further refresh happens.
                        callWithRetry(errorCount, call, emitter) //next error
                    }
                }
            }, errorTo(emitter))
    }

    /**
     * Stores the refreshed task and clears the cached hash together, so the interceptor recomputes
     * AE-Session from the new task. A missing task fails the waiting emitter; returns whether the
     * task was stored.
     */
    private fun storeRefreshedTask(startInfoResponse: DiagnosticInfoResponse?, emitter: SingleEmitter<*>): Boolean {
        val task = startInfoResponse?.task
        if (task == null) {
            if (!emitter.isDisposed) emitter.onError(NullPointerException("Null task"))
            return false
        }
        // Both writes happen under one lock, so the interceptor sees either the old task with the
        // old hash, or the new task with a hash that still has to be computed.
        synchronized(this) {
            prefs.task = task
            sessionHash = null
        }
        return true
    }

    /** Hands a failed refresh on to the waiting emitter. */
    private fun errorTo(emitter: SingleEmitter<*>) = Consumer<Throwable> { t ->
        if (!emitter.isDisposed) emitter.onError(t)
    }

    /**
     * Same refresh as refreshSessionThenCall, but for Response-emitting callers. It stores the new
     * task and clears sessionHash.
     */
    @SuppressLint("CheckResult")
    private fun <T> refreshSessionThenRetry(
        errorCount: Int,
        call: Call<T>,
        emitter: SingleEmitter<Response<T>>
    ) {
        Single.create(object : SingleOnSubscribe<DiagnosticInfoResponse> {
            override fun subscribe(emitter: SingleEmitter<DiagnosticInfoResponse>) {
                val call = checkAutoService.getStartInfo(prefs.entrances)
                callWithRetry(0, call, emitter)
            }
        })
            .subscribe(object : Consumer<DiagnosticInfoResponse?> {
                override fun accept(startInfoResponse: DiagnosticInfoResponse?) {
                    if (storeRefreshedTask(startInfoResponse, emitter)) {
                        // Passes the incremented count on, so this retry is the last one.
                        callWithRetryResponse(errorCount, call, emitter) //next error
                    }
                }
            }, errorTo(emitter))
    }

    /**
     * Connects the Rx retry path back to a plain Retrofit Callback. The callback receives the
     * original, uncloned call together with the Response on success or the Throwable on failure.
     * The lint suppression covers the dropped Disposable.
     */
    @SuppressLint("CheckResult")
    protected fun <T> enqueueCall(call: Call<T>, callback: Callback<T>) {
        Single.create(object : SingleOnSubscribe<Response<T>> {
            override fun subscribe(emitter: SingleEmitter<Response<T>>) {
                callWithRetryResponse(0, call, emitter)
            }
        })
            .subscribe(object : Consumer<Response<T>?> {
                override fun accept(t: Response<T>?) {
                    // A Single never emits null, so the !! holds for any value that reaches here.
                    callback.onResponse(call, (t)!!)
                }
            }, object : Consumer<Throwable?> {
                override fun accept(t: Throwable?) {
                    callback.onFailure(call,  (t)!!)
                }
            })
    }

    /**
     * Completes only when the server returns a non-empty list whose first element is true. For
     * example, [true, false] completes, while [] or [false] fails with a NullPointerException.
     */
    fun registerToken(vin: String, token: String): Completable {
        return Completable.create(object : CompletableOnSubscribe {
            override fun subscribe(emitter: CompletableEmitter) {
                // The inner Single reuses callWithRetry, including the session refresh, and its
                // outcome is translated into the outer Completable emitter.
                Single
                    .create(object : SingleOnSubscribe<List<Boolean>> {
                        override fun subscribe(emitter: SingleEmitter<List<Boolean>>) {
                            val call = checkAutoService.registerToken(vin, token)
                            callWithRetry(0, call, emitter)
                        }
                    }).subscribe(object : Consumer<List<Boolean>?> {
                        override fun accept(booleans: List<Boolean>?) {
                            if (!booleans!!.isEmpty() && booleans[0]) {
                                emitter.onComplete()
                            } else {
                                emitter.onError(NullPointerException())
                            }
                        }
                    }, object : Consumer<Throwable?> {
                        override fun accept(throwable: Throwable?) {
                            emitter.onError(throwable!!)
                        }
                    })
            }
        })
    }

    /**
     * The getters below all follow the same pattern: a call created per subscription, then passed
     * to callWithRetry, with the parsed body emitted.
     */
    fun getReestrData(vin: String): Single<EncumbranceResult> {
        return Single.create(object : SingleOnSubscribe<EncumbranceResult> {
            override fun subscribe(emitter: SingleEmitter<EncumbranceResult>) {
                val call = checkAutoService.getReestrNoData(vin)
                callWithRetry(0, call, emitter)
            }
        })
    }

    fun getUnofficialData(vin: String): Single<DataResponse> {
        return Single.create(object : SingleOnSubscribe<DataResponse> {
            override fun subscribe(emitter: SingleEmitter<DataResponse>) {
                val call = checkAutoService.getUnofficial(vin)
                callWithRetry(0, call, emitter)
            }
        })
    }

    fun getRecallData(vin: String): Single<VendorReturnResponse> {
        return Single.create(object : SingleOnSubscribe<VendorReturnResponse> {
            override fun subscribe(emitter: SingleEmitter<VendorReturnResponse>) {
                val call = checkAutoService.getRecall(vin)
                callWithRetry(0, call, emitter)
            }
        })
    }

    fun getTODataList(vin: String): Single<TechResponse> {
        return Single.create(object : SingleOnSubscribe<TechResponse> {
            override fun subscribe(emitter: SingleEmitter<TechResponse>) {
                val call = checkAutoService.getTODataList("00", vin)
                callWithRetry(0, call, emitter)
            }
        })
    }

    fun getProbegData(vin: String): Single<ProbegResponse> {
        return Single.create(object : SingleOnSubscribe<ProbegResponse> {
            override fun subscribe(emitter: SingleEmitter<ProbegResponse>) {
                val call = checkAutoService.getProbeg(vin)
                callWithRetry(0, call, emitter)
            }
        })
    }

    fun getCarInfo(carNumber: String): Single<DiagnosticRequestResponse> {
        return Single.create(object : SingleOnSubscribe<DiagnosticRequestResponse> {
            override fun subscribe(emitter: SingleEmitter<DiagnosticRequestResponse>) {
                val call = checkAutoService.getCarInfo(carNumber)
                callWithRetry(0, call, emitter)
            }
        })
    }

    /**
     * Uses the same contract as registerToken: it completes only if the first list element is
     * true, and an empty or false result fails with a NullPointerException.
     */
    fun checkImageCache(cacheKey: String): Completable {
        return Completable.create(object : CompletableOnSubscribe {
            override fun subscribe(emitter: CompletableEmitter) {
                Single
                    .create(object : SingleOnSubscribe<List<Boolean>> {
                        override fun subscribe(emitter: SingleEmitter<List<Boolean>>) {
                            val call = checkAutoService.checkImageCache(cacheKey)
                            callWithRetry(0, call, emitter)
                        }
                    }).subscribe(object : Consumer<List<Boolean>?> {
                        override fun accept(booleans: List<Boolean>?) {
                            if (!booleans!!.isEmpty() && booleans[0]) {
                                emitter.onComplete()
                            } else {
                                emitter.onError(NullPointerException())
                            }
                        }
                    }, object : Consumer<Throwable?> {
                        override fun accept(throwable: Throwable?) {
                            emitter.onError(throwable!!)
                        }
                    })
            }
        })
    }

    /**
     * Delivers the result through the callback rather than Rx, and goes through the
     * Response-emitting retry path via enqueueCall.
     */
    fun getPdf(vin: String, ansverId: String, callback: Callback<PdfAnswerResponse>) {
        val call = checkAutoService.getPdf(vin, ansverId)
        enqueueCall(call, callback)
    }
}
