/*
 * Forwards each ReportListener callback to the RxBus as an event: StartEvent, ResultEvent with
 * report and payload, CompleteEvent, or ErrorEvent with code and cause.
 */
package com.example

class BusReportListener(private val rxBus: RxBus) : ReportListener() {
    override fun onSuccess() {
        rxBus.post(StartEvent())
    }

    override fun onReport(report: String?, payload: ReportPayload?) {
        rxBus.post(ResultEvent(report, payload))
    }

    override fun onRetry() {
        rxBus.post(CompleteEvent())
    }

    override fun onError(code: Int, e: Throwable?) {
        rxBus.post(ErrorEvent(code, e))
    }
}
