/*
 * Builds the list of report items for a VIN: a clickable purchase entry first, then sections
 * filled from the loader's response map. loadDetails first checks the owner cache synchronously,
 * then waits for the price text and then for the pro check before filling the sections in a fixed
 * order and emitting the list. Paid sections receive the pro flag and the pricing object. onCreate
 * must run before loadDetails, since it sets the pricing object that loadDetails and the sections
 * use. Tapping the clickable entry opens the report purchase screen for the current VIN.
 */
package com.example

import android.annotation.SuppressLint
import android.os.Bundle
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import io.reactivex.Single
import ru.tordalia.autoexpert.aaaMVP.presentation.activity.ExpertReportBuyActivity_mvp

@SuppressLint("Registered")
open class GibddDetailsScreen : GibddDetailsActivity() {

    lateinit var proPricePresenter: ProBillingPricing

    lateinit var gson: Gson

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the factory returns a pricing object of any other
        // type.
        proPricePresenter = billingFactory.createPricing(billingProcessor) as ProBillingPricing
    }

    override fun onDetailsAction(type: Int, data: Any) {
        // Only ClickableItem data is handled here; every other type goes to the parent handler.
        when (data) {
            is ClickableItem -> {
                startActivity(ExpertReportBuyActivity_mvp.createIntent(this as android.content.Context, vin))
            }
            else -> super.onDetailsAction(type, data)
        }
    }

    override fun loadDetails(it: VehicleReportLoader.LoaderHolder): Single<List<ListItem>> {
        // The Single emits only after the price text and then the pro check have each produced a
        // value.
        return Single.create { emitter ->
            val items = mutableListOf<ListItem>()

            // Added before every section, so the purchase entry is always first in the list.
            items.add(ClickableItem(vin))

            val hasOwnerData = try {
                // blockingGet waits for the cache lookup on whatever thread subscribes to this
                // Single.
                val registerCache: ResponseData = cacheProvider.requestVin(vin, "vin_owner").blockingGet()

                registerCache.status == 200
            } catch (e: Throwable) {
                // Any error in the lookup counts as no owner data, so the list is still built.
                false
            }

            // The same flag is passed to the price text and to the buy button section.
            val alwaysEnabled = remoteConfigProvider.isAlwaysEnabled

            remoteConfigProvider.isGibddPurchaseVersion

            // Both subscriptions go into compositeDisposable; if it is disposed before they emit,
            // onSuccess is never called.
            compositeDisposable.add(proPricePresenter.getPriceText(this as android.content.Context, alwaysEnabled)
                    .subscribe { proListTitle: CharSequence ->
                        compositeDisposable.add(
                                proPricePresenter.checkPro().subscribe { pro: Boolean ->
                                    val sections: Array<ItemListBuilder> = arrayOf(
                                            VehicleDetailsSection(data.map["history"] as ResponseData?, vin, hasOwnerData),
                                            OwnershipSection(data.map["history"] as ResponseData?, vin),
                                            PtsCheckItems(data.map["history"] as ResponseData?, vin, ratingHelper),
                                            DtpSection(data.map["aiusdtp"] as ResponseData?, vin),
                                            RestrictionCards(data.map["restricted"] as ResponseData?, vin),
                                            WantedSection(data.map["wanted"] as ResponseData?, vin),
                                            OsagoDetailsItems(pro, proPricePresenter, data.map["osago"] as ResponseData?, vin),
                                            TechInspectionSection(pro, gson, proPricePresenter, data.map["tech"] as ResponseData?, vin),
                                            MileageHistoryCards(pro, proPricePresenter, data.map["probeg"] as ResponseData?, vin),
                                            BankDetailsBuilder(pro, proPricePresenter, data.map["bank"] as ResponseData?, vin),
                                            ManufacturerRecallSection(pro, proPricePresenter, data.map["vendorReturn"] as ResponseData?, vin),
                                            GibddDatabaseSection(pro, proPricePresenter, data.map["unofficial"] as ResponseData?),
                                            ProBuyButtonItems(pro, proListTitle, vin, proPricePresenter, "", false, 20, alwaysEnabled)
                                            )

                                    // A failing section is reported and skipped so the others still show
                                    for (section in listOf(*sections)) {
                                        try {
                                            // Sections append to the shared list in array order,
                                            // so the screen order follows the array.
                                            section.populate(this, items)
                                        } catch (e: Throwable) {
                                            Crashlytics.logException(e)
                                        }
                                    }

                                    emitter.onSuccess(items)
                                }
                        )
                    })
        }
    }
}
