package com.example

import android.content.Context

/**
 * Each method builds a call on checkAutoService and hands it, with its callback, to enqueueCall.
 */
class ReportClient(ctx: Context, photoPhoneReq: Int, prefs: AppPrefs) :
    AutoExpertApi(ctx, photoPhoneReq, prefs) {
    fun fetchPhoneInfo(key: String, phone: String, callback: ejr<PhoneCheckResponse>) {
        val call = checkAutoService.getPhoneInfo_new(key, phone)
        enqueueCall(call, callback)
    }

    fun fetchPdfReport(pdfId: String, getPdfReportCallback: ejr<ebo>) {
        val call = checkAutoService.getPdfReport(pdfId)
        enqueueCall(call, getPdfReportCallback)
    }

    /**
     * Calls the same service method as fetchPdfReport, with email as an extra argument.
     */
    fun fetchPdfReportByEmail(pdfId: String, email: String, getPdfReportCallback: ejr<ebo>) {
        val call = checkAutoService.getPdfReport(pdfId, email)
        enqueueCall(call, getPdfReportCallback)
    }

    fun fetchPdfByRequest(
        vin: String,
        answerId: String,
        pdfRequest: ApiRequests.ReportData,
        callback: ejr<PdfAnswerResponse>
    ) {
        val call = checkAutoService.getPdfInfo(vin, answerId, pdfRequest)
        enqueueCall(call, callback)
    }
}
