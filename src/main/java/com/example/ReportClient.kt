/*
 * Extends AutoExpertApi with calls for phone lookups and PDF reports. Each method builds a
 * Retrofit call from checkAutoService and hands it to enqueueCall together with the caller's
 * Callback, which receives the typed result. fetchPdfReport and fetchPdfReportByEmail use two
 * overloads of getPdfReport, and the second also sends the email. fetchPdfByRequest passes vin,
 * answerId and the ReportData to getPdfInfo.
 */
package com.example

import android.content.Context
import okhttp3.ResponseBody
import retrofit2.Callback

class ReportClient(ctx: Context, photoPhoneReq: Int, prefs: AppPrefs) :
    AutoExpertApi(ctx, photoPhoneReq, prefs) {
    fun fetchPhoneInfo(key: String, phone: String, callback: Callback<PhoneCheckResponse>) {
        val call = checkAutoService.getPhoneInfo_new(key, phone)
        enqueueCall(call, callback)
    }

    fun fetchPdfReport(pdfId: String, getPdfReportCallback: Callback<ResponseBody>) {
        val call = checkAutoService.getPdfReport(pdfId)
        enqueueCall(call, getPdfReportCallback)
    }

    fun fetchPdfReportByEmail(pdfId: String, email: String, getPdfReportCallback: Callback<ResponseBody>) {
        val call = checkAutoService.getPdfReport(pdfId, email)
        enqueueCall(call, getPdfReportCallback)
    }

    fun fetchPdfByRequest(
        vin: String,
        answerId: String,
        pdfRequest: ReportRepository.ReportData,
        callback: Callback<PdfAnswerResponse>
    ) {
        val call = checkAutoService.getPdfInfo(vin, answerId, pdfRequest)
        enqueueCall(call, callback)
    }
}
