package com.example

import android.content.Context
import android.os.AsyncTask
import com.anjlab.android.iab.v3.BillingProcessor

/**
 * Makes the billing client off the main thread and hands it to the listener; the client's answers
 * go to the handler.
 */
class ReportLoadTask(
    context: Context,
    private val handler: BillingProcessor.IBillingHandler,
    private val listener: ReportResultListener
) : AsyncTask<Void, Void, BillingProcessor>() {
    private val context = context.applicationContext

    override fun doInBackground(vararg params: Void?): BillingProcessor {
        return BillingProcessor(context, null, handler)
    }

    override fun onPostExecute(result: BillingProcessor) {
        listener.onResult(result)
    }
}
