/*
 * Turns billing listings into formatted title and price texts and answers whether the pro version
 * is owned. Both text fetchers resolve to an empty text when the context is missing, when the
 * product id is empty or when nothing arrives within five seconds. Otherwise they store the
 * integer price in preferences and format a string resource with it.
 */
package com.example

import android.content.Context
import android.text.TextUtils
import io.reactivex.Single
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import ru.likemobile.checkauto.pro.R

class ProBillingPricing(private val processor: BillingController, private val prefs: AppPrefs) : BillingPricing() {

    override fun isBillingEnabled(): Boolean {
        return true
    }

    override fun fetchProductTitle(
        context: Context?,
        productId: String,
        titleRes: Int,
        flag: Boolean,
        asInteger: Boolean
    ): Single<CharSequence> {
        // Falls back to an empty text if the details do not arrive within 5 seconds
        return Single.create<CharSequence> { subscriber ->
            if (context == null || TextUtils.isEmpty(productId)) {
                subscriber.onSuccess("")
            } else {
                processor.queries.getSkuDetails(productId).subscribe(Consumer { details ->
                    if (details != null) {
                        // toInt truncates: a price value of 149.99 is stored as 149 and, with
                        // asInteger, also shown as 149; otherwise the listing's own price text is
                        // used as the format argument.
                        prefs.setProductPrice(productId, details.priceValue.toInt())
                        val priceText: Any? = if (asInteger) {
                            details.priceValue.toInt()
                        } else {
                            details.priceText
                        }
                        subscriber.onSuccess(context.getString(titleRes, priceText))
                    } else {
                        subscriber.onSuccess("")
                    }
                })
            }
        }.timeout(5, TimeUnit.SECONDS, Single.just<CharSequence>(""))
    }

    override fun fetchProductPrice(
        context: Context?,
        productId: String,
        titleRes: Int,
        flag: Boolean,
        asInteger: Boolean
    ): Single<CharSequence> {
        return Single.create<CharSequence> { subscriber ->
            if (context == null || TextUtils.isEmpty(productId)) {
                subscriber.onSuccess("")
            } else {
                // Follows the same flow as fetchProductTitle but reads subscription listings
                // instead of one-time product listings.
                processor.queries.getSubscriptionDetails(productId).subscribe(Consumer { details ->
                    if (details != null) {
                        prefs.setProductPrice(productId, details.priceValue.toInt())
                        val priceText: Any? = if (asInteger) {
                            details.priceValue.toInt()
                        } else {
                            details.priceText
                        }
                        subscriber.onSuccess(context.getString(titleRes, priceText))
                    } else {
                        subscriber.onSuccess("")
                    }
                })
            }
        }.timeout(5, TimeUnit.SECONDS, Single.just<CharSequence>(""))
    }

    fun queryProPurchased(): Single<Boolean> {
        val productId = BillingTools.getProVersionProductId()
        return processor.queries
            .isProPurchased(productId)
            .timeout(5, TimeUnit.SECONDS, Single.just(false))
    }

    override fun checkPro(): Single<Boolean> {
        // Skips the billing query entirely when isProVersion holds.
        return if (isProVersion) {
            Single.just(true)
        } else {
            queryProPurchased()
        }
    }

    fun getPriceText(ctx: Context, isPro: Boolean): Single<CharSequence> {
        if (isProVersion) {
            return Single.just<CharSequence>("")
        } else {
            val productId = BillingTools.getProVersionProductId()
            // The purchase prompt uses the pro product's formatted price text, not the integer
            // form.
            return fetchProductTitle(ctx, productId, R.string.gibdd_details_buy_pro, false, false)
        }
    }

    val isProVersion: Boolean
        get() = "avtoexpertPro" == "avtoexpertPro"
}
