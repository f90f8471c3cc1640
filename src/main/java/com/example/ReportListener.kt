package com.example

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.TransactionDetails

/**
 * The billing client's callbacks under the app's names. Subclasses say what each one does.
 */
abstract class ReportListener : BillingProcessor.IBillingHandler {
    private var queries: BillingController.BillingQueries? = null

    /** The billing store, set by the component (BillingRouterInjector). */
    @JvmField
    var router: BuyEventTracker? = null

    fun setListener(queries: BillingController.BillingQueries) {
        this.queries = queries
    }

    abstract fun onSuccess()

    abstract fun onReport(report: String?, payload: ReportPayload?)

    abstract fun onRetry()

    abstract fun onError(code: Int, e: Throwable?)

    override fun onBillingInitialized() = onSuccess()

    override fun onProductPurchased(productId: String, details: TransactionDetails?) = onReport(productId, details)

    override fun onPurchaseHistoryRestored() = onRetry()

    override fun onBillingError(errorCode: Int, error: Throwable?) = onError(errorCode, error)

    class StartEvent

    class ResultEvent(val report: String?, val payload: ReportPayload?)

    class CompleteEvent

    class ErrorEvent(val errorCode: Int, val exception: Throwable?)
}

/**
 * The handler that billing controllers are made with.
 */
typealias BaseReportPresenter = ReportListener

/**
 * The details of a purchase.
 */
typealias ReportPayload = TransactionDetails
