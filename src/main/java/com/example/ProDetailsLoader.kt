/*
 * Extends VehicleReportLoader to supply the paid report sections for a VIN. loadProData first asks
 * BillingPricing.checkPro. If that returns true, it starts the six real section requests;
 * otherwise it emits a placeholder ResponseData for each of the same six sections.
 */
package com.example

import android.content.Context
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class ProDetailsLoader(ctx: Context, apiService: ReportClient, cacheProvider: VinHistoryRepository, gson: Gson) : VehicleReportLoader(ctx, apiService, cacheProvider, gson) {
    override fun loadProData(proPresenter: BillingPricing, vin: String): Observable<ResponseData> {
        return proPresenter.checkPro().flatMapObservable { isPro ->
            if(isPro) {
               // All six requests use the same VIN and are handed together to
               // AppUtils.mergeDelayErrors.
               AppUtils.mergeDelayErrors(listOf(requestBank(vin), requestProbeg(vin), requestOsago(vin), requestTech(vin), requestVendorReturn(vin), requestUnofficial(vin)))
            } else {
                // Each placeholder has only its section tag set, with an empty string, null and 0
                // elsewhere. The first is delayed 7000 ms and each of the rest 1000 ms, in the
                // same section order as the real requests.
                AppUtils.concatDelayErrors(listOf(Single.just(ResponseData("", null, 0, "bank")).delay(7000, TimeUnit.MILLISECONDS),
                        Single.just(ResponseData("", null, 0, "probeg")).delay(1000, TimeUnit.MILLISECONDS),
                        Single.just(ResponseData("", null, 0, "osago")).delay(1000, TimeUnit.MILLISECONDS),
                        Single.just(ResponseData("", null, 0, "tech")).delay(1000, TimeUnit.MILLISECONDS),
                        Single.just(ResponseData("", null, 0, "vendorReturn")).delay(1000, TimeUnit.MILLISECONDS),
                        Single.just(ResponseData("", null, 0, "unofficial")).delay(1000, TimeUnit.MILLISECONDS)))
            }
        }
    }
}
