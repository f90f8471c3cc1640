/*
 * Abstract factory that pairs a billing controller with the pricing object built on it.
 */
package com.example

import android.content.Context

abstract class BillingFactory {

    abstract fun createController(activity: Context, handler: BaseReportPresenter): BaseBillingController

    abstract fun createPricing(processor: BaseBillingController): BillingPricing
}
