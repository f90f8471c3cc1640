/*
 * Gathers a vehicle's report sections for one VIN and exposes them through Rx streams.
 * loadFullReport fetches cached history, stores it in the shared mutable reportData, and feeds the
 * wanted, accident, restriction and history results through onModeData. onAllDataLoaded then
 * pushes the filled data to a BehaviorSubject that fetchCachedReport reads. onModeData needs
 * loadFullReport to have set the emitter first, or the history step does nothing. requestReport is
 * separate: it asks the client for a PDF answer and turns the response code into an action, while
 * the nested classes carry the data and write it to and read it from Parcels in a fixed field
 * order.
 */
package com.example

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.nio.charset.Charset

/*
 * Report Repository
 */

@SuppressLint("CheckResult")
class ReportRepository(
    private val context: Context,
    private val apiService: ReportClient,
    private val cacheProvider: CacheProvider,
    private val webHandler: CaptchaPresenter,
    private val vin: String
) : ApiConfig.Listener {
    /**
     * One mutable record whose fields are filled in place, so fetchCachedReport, getReportData and
     * every FullReport built here see this same instance.
     */
    private var reportData: ReportData
    /**
     * Emitter of the most recent loadFullReport call; the "history" branch of onModeData completes
     * it, and each new load replaces it.
     */
    lateinit var emitter: SingleEmitter<FullReport>
    /**
     * Keeps the last pushed report, or the load error, so subscribers that arrive after
     * onAllDataLoaded still receive it.
     */
    private val stateSubject: BehaviorSubject<ReportData>

    init {
        stateSubject = BehaviorSubject.create()
        reportData = ReportData(null, null, null, null, emptyList())
        stateSubject.subscribe({}, {})
    }

    override fun onAllDataLoaded() {
        Logger.info("Load complete")
        // Missing history counts as a failed load; once the subject gets LoadException it is
        // terminated, and every later fetchCachedReport fails with that error.
        if (reportData.history != null) {
            stateSubject.onNext(reportData)
        } else {
            stateSubject.onError(LoadException())
        }
    }

    override fun onModeData(mode: String, model: LoadResult?) {
        // Unknown mode names have no effect. Only "history" accepts a 404 as well as a 200; the
        // other sections stay unchanged on any other status or a null model.
        when (mode) {
            "history" -> {
                // Without a prior loadFullReport the emitter is unset, and this branch neither
                // stores the history nor emits.
                if (this::emitter.isInitialized) {
                    if (model != null && (model.status == 200 || model.status == 404)) {
                        val historyModel = Gson().fromJson(model.content, HistoryModel::class.java)
                        reportData.history = historyModel
                    }
                    // Emits even when the model was null or had another status, carrying whatever
                    // history reportData already holds.
                    emitter.onSuccess(FullReport(vin, reportData))
                }
            }
            "aiusdtp" -> {
                if (model != null && model.status == 200) {
                    val dtpModel = Gson().fromJson(model.content, DtpModel::class.java)
                    val photos = ArrayList<ReportPhoto>()
                    // One rendered damage scheme per distinct set of damage points
                    dtpModel.getRequestResult().getAccidents().forEach { accident ->
                        accident.getDamagePoints().sort()
                        // Example: damage points 3, 1, 2 are sorted in place to 1, 2, 3 and give
                        // the key "123", so accidents with the same points in any order share one
                        // key.
                        val key = accident.getDamagePoints().joinToString(separator = "")
                        val photo = ReportPhoto(key, "")
                        // ReportPhoto equality uses only the key, so contains skips a key already
                        // rendered. The cache check blocks the current thread until the client
                        // answers, and a picture is rendered only when that check returns a value.
                        if (!photos.contains(photo) && apiService.checkImageCache(key).blockingGet() != null) {
                            // The rendered PNG is Base64-encoded with no padding and no line
                            // wrapping, giving one continuous ASCII string.
                            val bytes = Base64.encode(
                                ImageCompressor.renderPngScaled(context, accident.getDamagePoints(), 500),
                                Base64.NO_PADDING or Base64.NO_WRAP or Base64.NO_CLOSE
                            )
                            val png = String(bytes, Charset.forName("UTF-8"))
                            photos.add(ReportPhoto(key, png))
                        }
                    }
                    // Photos are replaced only together with the dtp model, and neither changes on
                    // a non-200 status.
                    reportData.dtp = dtpModel
                    reportData.photos = photos
                }
            }
            "wanted" -> {
                if (model != null && model.status == 200) {
                    val wantedModel = Gson().fromJson(model.content, WantedModel::class.java)
                    reportData.wanted = wantedModel
                }
            }
            "restricted" -> {
                if (model != null && model.status == 200) {
                    val restrictModel = Gson().fromJson(model.content, RestrictModel::class.java)
                    reportData.restrict = restrictModel
                }
            }
        }
    }

    fun fetchCachedReport(): Single<ReportData> {
        // Resolves with the subject's current or next report, or fails with its error; cancelling
        // the Single disposes the inner subscription.
        return Single.create { emitter ->
            val disposable = stateSubject.subscribe({ emitter.onSuccess(it) }, { emitter.onError(it) })
            emitter.setCancellable(disposable::dispose)
        }
    }

    /**
     * Returns the live instance itself, so later loads change what the caller holds.
     */
    fun getReportData(): ReportData = reportData

    fun loadFullReport(): Single<FullReport> {
        return Single.create { currentEmitter ->
            emitter = currentEmitter
            // The request and the result handling both run on the io scheduler, so onModeData,
            // including its blocking cache checks, runs off the calling thread.
            cacheProvider.getVinHistory(vin, ApiConfig.ConfigHolder.currentConfig())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ result ->
                    val historyModel = Gson().fromJson(result.history?.content, HistoryModel::class.java)
                    // Gson returns null for null content, so a missing history section leaves
                    // history null at this point.
                    reportData.history = historyModel
                    // History is applied last, so its emit sees the other sections. onAllDataLoaded
                    // runs only after all four sections are stored.
                    onModeData("wanted", result.wanted)
                    onModeData("aiusdtp", result.dtp)
                    onModeData("restricted", result.restricted)
                    onModeData("history", result.history)
                    onAllDataLoaded()
                    currentEmitter.onSuccess(FullReport(this.vin, reportData))
                }, {
                    // A failed cache lookup asks the presenter to show a captcha for the current
                    // config; this path sends no signal to the Single.
                    webHandler.showCaptcha(ApiConfig.ConfigHolder.currentConfig())
                })
        }
    }

    /**
     * Action 1 means answers are pending: code 206 with at least one answer. Action 2 means done:
     * code 200 or "notfound" in values. Any other result is an error.
     */
    fun requestReport(request: ReportRequest): Single<ReportResponse> {
        // Example: code 206 with two answers gives action 1; code 206 with no answers and values
        // "notfound" gives action 2; code 500 with null values falls back to the empty string and
        // ends in an error.
        return Single.create { emitter ->
            apiService.getPdf(request.vin, request.answerId, object : Callback<PdfAnswerResponse> {
                override fun onFailure(call: Call<PdfAnswerResponse>, t: Throwable) {
                    emitter.onError(t)
                }

                override fun onResponse(call: Call<PdfAnswerResponse>, response: Response<PdfAnswerResponse>) {
                    // A missing body is reported as an error.
                    val model = response.body()
                    if (model == null) {
                        emitter.onError(IllegalStateException("Empty response body"))
                        return
                    }
                    val listOfAnswers = model.answers
                    if (model.code == 206 && listOfAnswers.isNotEmpty()) {
                        emitter.onSuccess(ReportResponse(1, model, listOfAnswers, request))
                    } else {
                        // A null values string is treated as empty, so it never matches
                        // "notfound".
                        val value = response.body()!!.values ?: ""
                        if (model.code == 200 || value.contains("notfound")) {
                            emitter.onSuccess(ReportResponse(2, model, listOfAnswers, request))
                        } else {
                            emitter.onError(IllegalStateException("Unexpected report code ${model.code}"))
                        }
                    }
                }
            })
        }
    }

    /**
     * Parcelable input for one PDF request; answerId is its only mutable field.
     */
    data class ReportRequest(
        val email: String,
        val vin: String,
        val data: ReportData,
        var answerId: String
    ) : Parcelable {
        /**
         * Reads in the exact order writeToParcel writes: email, vin, the nested ReportData, then
         * answerId; a null string in the parcel throws on the !! assertion.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            ReportData.CREATOR.createFromParcel(parcel),
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(email)
            parcel.writeString(vin)
            // The data is written inline rather than as a tagged Parcelable, which is why the
            // reading side calls ReportData.CREATOR directly.
            data.writeToParcel(parcel, 0)
            parcel.writeString(answerId)
        }

        override fun describeContents(): Int = 0

        override fun toString(): String = "PDFRequest(email=$email, vin=$vin, data=$data, answerId=$answerId)"

        companion object CREATOR : Parcelable.Creator<ReportRequest> {
            override fun createFromParcel(parcel: Parcel): ReportRequest {
                return ReportRequest(parcel)
            }

            override fun newArray(size: Int): Array<ReportRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Serialized names match the JSON keys; the fields are var so the repository can fill each
     * section as it arrives.
     */
    data class ReportData(
        @SerializedName("history") var history: HistoryModel?,
        @SerializedName("dtp") var dtp: DtpModel?,
        @SerializedName("restrict") var restrict: RestrictModel?,
        @SerializedName("wanted") var wanted: WantedModel?,
        @SerializedName("photos") var photos: List<ReportPhoto>
    ) : Parcelable {
        /**
         * Reads history and dtp as Serializable, restrict and wanted as Parcelable, then a photo
         * count followed by that many photos, mirroring writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readSerializable() as HistoryModel?,
            parcel.readSerializable() as DtpModel?,
            parcel.readParcelable(ReportData::class.java.classLoader),
            parcel.readParcelable(ReportData::class.java.classLoader),
            mutableListOf<ReportPhoto>().apply {
                // Example: a count of 2 reads two key and png string pairs in a row.
                repeat(parcel.readInt()) {
                    add(ReportPhoto.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(history)
            parcel.writeSerializable(dtp)
            parcel.writeParcelable(restrict, flags)
            parcel.writeParcelable(wanted, flags)
            parcel.writeInt(photos.size)
            photos.forEach { it.writeToParcel(parcel, 0) }
        }

        override fun describeContents(): Int = 0

        override fun toString(): String =
            "PdfRequestData(history=$history, dtp=$dtp, restrict=$restrict, wanted=$wanted, photos=$photos)"

        companion object CREATOR : Parcelable.Creator<ReportData> {
            override fun createFromParcel(parcel: Parcel): ReportData {
                return ReportData(parcel)
            }

            override fun newArray(size: Int): Array<ReportData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * key is the joined damage points of one accident; png holds the Base64 image text, or an
     * empty string in the lookup placeholder.
     */
    class ReportPhoto(
        @SerializedName("key") private val key: String, @SerializedName("png") private val png: String
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.key)
            dest.writeString(this.png)
        }

        override fun describeContents(): Int = 0

        override fun toString(): String = "PdfPhoto(key=$key, png=$png)"

        /**
         * Equality compares keys only, so a placeholder with an empty png matches a rendered photo
         * with the same key.
         */
        override fun equals(other: Any?): Boolean = if(other is ReportPhoto) key == other.key else super.equals(other)

        override fun hashCode(): Int {
            return 31 * key.hashCode() + this.png.hashCode()
        }

        companion object CREATOR : Parcelable.Creator<ReportPhoto> {
            override fun createFromParcel(parcel: Parcel): ReportPhoto {
                return ReportPhoto(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ReportPhoto?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * action is 1 when answers are pending and 2 when the report is done, as set by requestReport.
     */
    data class ReportResponse(
        val action: Int,
        val parametersModel: PdfAnswerResponse,
        val answerModels: ArrayList<AnswerItem>,
        val request: ReportRequest
    ) {
        override fun toString(): String =
            "PDFResponse(action=$action, parametersModel=$parametersModel, answerModels=$answerModels, request=$request)"
    }

    /**
     * Pairs the VIN with the shared ReportData instance, not a snapshot of it.
     */
    class FullReport(private val vin: String,  val response: ReportData) {
        override fun toString(): String {
            // Produces, for example, FullReportResponse{vin='X1', response=PdfRequestData(...)}.
            val stringBuffer: StringBuffer = StringBuffer("FullReportResponse{")
            stringBuffer.append("vin='").append(vin).append('\'')
            stringBuffer.append(", response=").append(response)
            stringBuffer.append('}')
            return stringBuffer.toString()
        }
    }

    /**
     * Error pushed to the state subject when a load finishes without history.
     */
    inner class LoadException : Exception()

    companion object

}
