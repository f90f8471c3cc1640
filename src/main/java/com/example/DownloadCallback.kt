/*
 * Turns a Retrofit download response into one outcome on the emitter: a file id from the Ae-File
 * header on success, otherwise an error.
 */
package com.example

import io.reactivex.SingleEmitter
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DownloadCallback(private val emitter: SingleEmitter<String>) : Callback<ResponseBody> {

  override fun onFailure(call: Call<ResponseBody>, error: Throwable) {
    emitter.onError(error)
  }

  override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
    val pdf = response?.body()
    if (pdf != null) {
      val mediaType = pdf.contentType()
      // A missing body, a missing content type or a missing header each map to
      // HttpErrorException(1).
      when (mediaType) {
        null -> emitter.onError(PdfRepository.HttpErrorException(1))
        else -> if (mediaType.toString() == "application/octet-stream") {
          val fileId = response.headers()["Ae-File"]
          if (fileId != null) {
            emitter.onSuccess(fileId)
          } else {
            emitter.onError(PdfRepository.HttpErrorException(1))
          }
        } else {
          val error = ErrorParser.parse(pdf)
          when (error) {
            null -> emitter.onError(PdfRepository.HttpErrorException(1))
            else -> emitter.onError(PdfRepository.HttpErrorException(error.code))
          }
        }
      }
    } else {
      emitter.onError(PdfRepository.HttpErrorException(1))
    }
  }

}
