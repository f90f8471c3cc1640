package com.example

import com.anjlab.android.iab.v3.BillingProcessor

/**
 * Gets the billing client once it is made.
 */
interface ReportResultListener {
    fun onResult(billingProcessor: BillingProcessor)
}
