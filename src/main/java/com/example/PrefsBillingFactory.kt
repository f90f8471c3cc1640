/*
 * Creates a BillingController and a ProBillingPricing backed by the stored preferences.
 */
package com.example

import android.content.Context

class PrefsBillingFactory(private val prefs: AppPrefs) : BillingFactory() {

    override fun createController(
        activity: Context,
        handler: BaseReportPresenter
    ): BaseBillingController {
        return BillingController(activity, handler)
    }

    override fun createPricing(processor: BaseBillingController): BillingPricing {
        // Throws ClassCastException for any controller that is not a BillingController.
        return ProBillingPricing(processor as BillingController, prefs)
    }
}
