package com.example

/**
 * The store ids of the report subscriptions.
 */
object ReportConfig {
    @JvmStatic
    fun getReportSubscriptionId(): String = "expert_report_subscription_1m"

    @JvmStatic
    fun getReportSubscription6mId(): String = "expert_report_subscription_6m"
}
