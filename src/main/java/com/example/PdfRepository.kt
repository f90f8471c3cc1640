/*
 * Fetches a PDF report in two steps and reports the result as an Rx Single. fetchPdf posts the
 * request and, on a 200 answer, calls downloadPdf with the returned id. It stores the link through
 * ReportDao when the request has history, then emits a PdfItem. getPdf returns a cached link or
 * downloads again, and downloadPdf bridges the Retrofit callback through DownloadCallback.
 */
package com.example

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import io.reactivex.Single
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException
import java.util.Calendar

class PdfRepository(
    val apiService: ReportClient,
    val db: ReportDao
) {

  /**
   * Parcelable, so the field order in writeToParcel must match the order the Parcel constructor
   * reads them in.
   */
  data class PdfItem(val id: String, val code: Int, val link: String) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(id)
      parcel.writeInt(code)
      parcel.writeString(link)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PdfItem> {
      override fun createFromParcel(parcel: Parcel) = PdfItem(parcel)
      override fun newArray(size: Int): Array<PdfItem?> = arrayOfNulls(size)
    }
  }

  class ServerErrorException : Exception()
  class HttpErrorException(val code: Int) : Exception()

  fun fetchPdf(request: ReportRepository.ReportRequest): Single<PdfItem> {
    return Single.create { emitter ->
      apiService.fetchPdfByRequest(request.vin, request.answerId, request.data, object : Callback<PdfAnswerResponse> {
        @SuppressLint("CheckResult")
        override fun onResponse(call: Call<PdfAnswerResponse>, response: Response<PdfAnswerResponse>) {
          val answerResponse = response.body()
          // A missing body or any code other than 200 becomes ServerErrorException.
          if (answerResponse != null && answerResponse.code == 200) {
            // A null or empty pdfId becomes an empty string, which is passed on to the download.
            val id = if (TextUtils.isEmpty(answerResponse.pdfId)) "" else answerResponse.pdfId ?: ""
            downloadPdf(id, request.email).subscribe({ link ->
              request.data.history?.let {
              // The DAO is opened and closed around each insert, and the row is written before
              // success is emitted.
              db.open()
              db.insert(it.requestResult.vehicle.model, id, Calendar.getInstance().timeInMillis, request.email, link)
              db.close()
              }
              emitter.onSuccess(PdfItem(id, answerResponse.code, link))
            }, { e ->
              emitter.onError(e) })
          } else {
            emitter.onError(ServerErrorException())
          }
        }

        override fun onFailure(call: Call<PdfAnswerResponse>, error: Throwable) {
          // Timeouts reach the subscriber as SocketTimeoutException; any other failure becomes
          // ServerErrorException.
          when (error) {
            is SocketTimeoutException -> emitter.onError(error)
            else -> emitter.onError(ServerErrorException())
          }
        }
      })
    }
  }

  fun getPdf(pdfId: String, email: String, cachedLink: String?): Single<String> {
    return Single.create { emitter ->
      if (cachedLink.isNullOrEmpty()) {
        downloadPdf(pdfId, email).subscribe(SuccessConsumer(emitter), ErrorConsumer(emitter))
      } else {
        emitter.onSuccess(cachedLink!!)
      }
    }
  }

  fun downloadPdf(pdfId: String, email: String): Single<String> {
    return Single.create { emitter ->
      val callback = DownloadCallback(emitter)
      // An empty email requests the report directly; a non-empty one requests it by email.
      when {
        email.isEmpty() -> apiService.fetchPdfReport(pdfId, callback)
        !TextUtils.isEmpty(email) -> apiService.fetchPdfReportByEmail(pdfId, email, callback)
      }
    }
  }

  companion object

}
