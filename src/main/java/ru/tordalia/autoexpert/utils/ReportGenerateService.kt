/*
 * Generates PDF reports in a foreground service. Each start intent carries a ReportRequest that is
 * passed to PdfRepository.fetchPdf. The outcome is broadcast with action "Load", holding either
 * resultData or the original request plus the exception. A shared atomic counter tracks requests
 * in flight, and the service leaves the foreground and stops itself only when that count reaches
 * zero.
 */
package ru.tordalia.autoexpert.utils

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.IBinder
import java.util.concurrent.atomic.AtomicInteger
import com.example.AppUtils
import com.example.BaseService
import com.example.PdfRepository
import com.example.ReportRepository
import ru.likemobile.checkauto.pro.R

class ReportGenerateService : BaseService() {

    /**
     * Must be assigned before the first start command, or accessing it throws.
     */
    lateinit var reportGenerator: PdfRepository

    private val pendingRequests = AtomicInteger(0)

    override fun onBind(intent: Intent): IBinder? = null

    @SuppressLint("CheckResult")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            startForegroundWithNotification()
            // Incremented before subscribing, so a request that finishes quickly cannot drop the
            // count to zero while others are still pending.
            pendingRequests.incrementAndGet()

            // A missing "reportData" extra makes the !! below throw.
            val reportData: ReportRepository.ReportRequest? = intent.getParcelableExtra("reportData")

            reportGenerator.fetchPdf(reportData!!).subscribe({
                sendBroadcast(Intent("Load").putExtra("resultData", it))
                stopForegroundAndSelf()
            }, {
                sendBroadcast(Intent("Load")
                        .putExtra("requestData", reportData)
                        .putExtra("exception", it))
                stopForegroundAndSelf()
            })
        }

        // If the process is killed, the system restarts the service and redelivers the intent, so
        // the request runs again.
        return Service.START_REDELIVER_INTENT
    }

    companion object {
        private const val REPORT_NOTIFICATION_ID = 2
    }

    override fun onDestroy() {
        super.onDestroy()
        stopForegroundAndSelf()
    }

    private fun startForegroundWithNotification() {
        startForeground(REPORT_NOTIFICATION_ID, AppUtils.createServiceNotification(this,
                getString(R.string.report_generate_service_notification_text))!!)
    }

    private fun stopForegroundAndSelf() {
        // Example: with two requests in flight, the first completion takes the count from 2 to 1
        // and returns, and the second takes it to 0 and stops the service.
        if (pendingRequests.decrementAndGet() > 0) return
        stopForeground(true)
        stopSelf()
    }
}
