package com.example

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import com.anjlab.android.iab.v3.BillingProcessor

abstract class BaseBillingController(
    private val activity: Context,
    private val handler: BaseReportPresenter
) : ReportResultListener {
    private var task: ReportLoadTask? = null

    abstract fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
    abstract fun release()
    abstract val queries: BillingController.BillingQueries

    protected fun setTask(task: ReportLoadTask?) {
        this.task = task
    }

    fun startTask() {
        // The task is read into a local so the status check and execute act on the same task.
        val currentTask = task
        // A pending task is started, a running one is left alone, otherwise a new one is created
        if (currentTask != null && currentTask.status == AsyncTask.Status.PENDING) {
            currentTask.execute()
        } else if (task?.status != AsyncTask.Status.RUNNING) {
            // handler must also be a BillingProcessor.IBillingHandler, or this cast throws.
            task = ReportLoadTask(activity, handler as BillingProcessor.IBillingHandler, this)
            task?.execute()
        }
    }
}
