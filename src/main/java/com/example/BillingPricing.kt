/*
 * Base for pricing logic. Subclasses say whether billing is enabled and check pro status, while
 * the title and price fetchers emit an empty text at once unless they are overridden.
 */
package com.example

import android.content.Context
import io.reactivex.Single

abstract class BillingPricing {

    abstract fun isBillingEnabled(): Boolean

    open fun fetchProductTitle(
        context: Context?,
        productId: String,
        titleRes: Int,
        flag: Boolean,
        asInteger: Boolean
    ): Single<CharSequence> {
        return Single.just("")
    }

    open fun fetchProductPrice(
        context: Context?,
        productId: String,
        priceRes: Int,
        flag: Boolean,
        asInteger: Boolean
    ): Single<CharSequence> {
        return Single.just("")
    }

    abstract fun checkPro(): Single<Boolean>
}
