/*
 * Collects report sections for one vehicle into a shared holder, keyed by section mode, and
 * republishes that holder through a BehaviorSubject after every change. startLoading creates a
 * fresh holder for a VIN, then loadVehicle drops the paid sections and, once checkPro answers,
 * stores each item from the subclass's loadProData stream under its mode. Listener callbacks, the
 * put/clear methods and the refresh methods all write into whichever holder is current. Results
 * from a request started for an earlier holder are discarded by an identity check. The request
 * methods turn failures into a ResponseData carrying the error and a status code, so downstream
 * streams keep running.
 */
package com.example

import android.content.Context
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

abstract class VehicleReportLoader(private val context: Context, val apiService: ReportClient,
                                   val cacheProvider: VinHistoryRepository,
                                   val gson: Gson): GibddSiteLoader.Listener {

companion object

    /**
     * The current vehicle's state; null until startLoading runs, and every put, clear and refresh
     * update does nothing while it is null. startLoading replaces it, and the stale-result checks
     * compare against this reference.
     */
    var holder: LoaderHolder? = null
        private set

        /**
         * Replays the latest holder to late subscribers. Each emission is the same mutable
         * instance, so observers read the map as it is now, not a snapshot.
         */
        val holderSubject = BehaviorSubject.create<LoaderHolder>()

    init {
        Logger.log("Create loader")
    }

    private val compositeDisposable = CompositeDisposable()

    /**
     * In map, a key set to null means the section was reset by a refresh and is awaiting data.
     * Keys removed by loadVehicle stay absent until a result arrives.
     */
    data class LoaderHolder(val vin:String, var map: MutableMap<String, ResponseData?>)

    override fun onAllDataLoaded() {

    }

    /**
     * Modes other than the four listed are ignored.
     */
    override fun onModeData(mode:String, data: ResponseData?) {
        Logger.log("Call update data $mode")
        when(mode){
            "history" -> putHistory(data)
            "aiusdtp" -> putAiusdtp(data)
            "wanted" -> putWanted(data)
            "restricted" -> putRestricted(data)
            else -> {}
        }
    }

    /**
     * The put methods each overwrite one fixed key and re-emit the holder.
     */
    fun putHistory(data: ResponseData?) {
        holder?.let { holder ->
            holder.map["history"] = data
            holderSubject.onNext(holder)
        }
    }

    fun putAiusdtp(data: ResponseData?) {
        holder?.let { holder ->
            holder.map["aiusdtp"] = data
            holderSubject.onNext(holder)
        }
    }

    fun putWanted(data: ResponseData?) {
        holder?.let { holder ->
            holder.map["wanted"] = data
            holderSubject.onNext(holder)
        }
    }

    fun putRestricted(data: ResponseData?) {
        holder?.let { holder ->
            holder.map["restricted"] = data
            holderSubject.onNext(holder)
        }
    }

    abstract fun loadProData(proPresenter: BillingPricing, vin: String): Observable<ResponseData>

    /**
     * Removing the six paid sections first means observers never see a previous load's values
     * while the new results arrive.
     */
    fun loadVehicle(proPresenter: BillingPricing, vin: String) {
        // Captured before any request starts. Example: if startLoading for VIN B runs before VIN
        // A's items arrive, target is A's holder and holder is B's, so takeIf fails and A's items
        // are discarded.
        val target = holder
        holder?.let { holder ->
            holder.map.remove("bank")
            holder.map.remove("probeg")
            holder.map.remove("tech")
            holder.map.remove("vendorReturn")
            holder.map.remove("unofficial")
            holder.map.remove("osago")
            holderSubject.onNext(holder)
        }

        compositeDisposable.add(
            proPresenter.checkPro().subscribe { hasPro ->

                if (hasPro) {
                    // The pro path subscribes on a new thread and logs errors. An osago item with
                    // status 404, such as the one requestOsago builds on a cache failure, is
                    // stored as null.
                    compositeDisposable.add(
                        loadProData(proPresenter, vin)
                            .subscribeOn(Schedulers.newThread())
                            .subscribe({ item ->
                                target?.takeIf { it === holder }?.let { holder ->
                                    // a missing osago policy (404) is stored as "no data"
                                    holder.map[item.mode] = if(item.mode == "osago" && item.status == 404) null else  item
                                    holderSubject.onNext(holder)
                                }
                            }, { error ->
                                Logger.log(error,"load failed")
                            }))
                } else {
                    // Here errors are swallowed. There is no subscribeOn, so the work runs on
                    // whatever scheduler loadProData uses.
                    compositeDisposable.add(
                        loadProData(proPresenter, vin)
                            .subscribe({ item ->
                                target?.takeIf { it === holder }?.let { holder ->
                                    holder.map[item.mode] = item
                                    holderSubject.onNext(holder)
                                }
                            }, {}))
                }
            })
    }

    /**
     * The holder must be replaced before loadVehicle runs, so that its captured target is the new
     * holder and results for this VIN pass the identity check.
     */
    fun startLoading(proPresenter: BillingPricing, vin: String) {
        holder = LoaderHolder(vin, mutableMapOf())
        holder?.let {
            holderSubject.onNext(it)
        }
        loadVehicle(proPresenter, vin)
    }

    /**
     * Any cache error becomes a 404 osago response rather than an error signal, so this Single
     * only succeeds.
     */
    open fun requestOsago(vin: String): Single<ResponseData> {
        return Single.create { emitter ->
            cacheProvider.requestVin(vin, "osago").subscribe({ cacheData ->
                emitter.onSuccess(cacheData)
            }, { error ->
                val resData = ResponseData("", error, 404, "osago")
                emitter.onSuccess(resData)
            })
        }
    }

    /**
     * A success stores the reestr response serialized to JSON with status 200. A failure stores an
     * empty body with status 500 and the error.
     */
    fun requestBank(vin: String): Single<ResponseData> {
        return Single.create { emitter ->
            apiService.getReestrData(vin).subscribe({ reestr ->
                val resData = ResponseData(gson.toJson(reestr), null, 200, "bank")
                emitter.onSuccess(resData)
            }, { error ->
                val resData = ResponseData("", error, 500, "bank")
                emitter.onSuccess(resData)
            })
        }
    }

    /**
     * Follows the same 200/500 pattern as requestBank, and logs both outcomes.
     */
    fun requestUnofficial(vin: String): Single<ResponseData> {
        return Single.create{ emitter ->
            apiService.getUnofficialData(vin).subscribe({ unofficial ->
                Logger.log("Got unufficial $unofficial")
                val resData = ResponseData(gson.toJson(unofficial), null, 200, "unofficial")
                emitter.onSuccess(resData)
            }, { error ->
                Logger.log("Got unufficial error $error")
                val resData = ResponseData("", error, 500, "unofficial")
                emitter.onSuccess(resData)
            })
        }
    }

    /**
     * The serialization runs inside try, so a toJson exception is printed rather than passed on.
     */
    fun requestVendorReturn(vin: String): Single<ResponseData> {
        return Single.create { emitter ->
            apiService.getRecallData(vin).subscribe({ recall ->
                try {
                    val resData = ResponseData(gson.toJson(recall), null, 200, "vendorReturn")
                    emitter.onSuccess(resData)
                } catch (ex:Exception) {
                    ex.printStackTrace()
                }

            }, { error ->
                val resData = ResponseData("", error, 500, "vendorReturn")
                emitter.onSuccess(resData)
            })
        }
    }

    /**
     * Follows the same 200/500 pattern, with the TO data list serialized to JSON.
     */
    fun requestTech(vin: String): Single<ResponseData> {
        return Single.create{ emitter ->
            apiService.getTODataList(vin).subscribe({ techData ->
                try {
                    val resData = ResponseData(gson.toJson(techData), null, 200, "tech")
                    emitter.onSuccess(resData)
                } catch (ex:Exception) {
                    ex.printStackTrace()
                }


            }, { error ->
                val resData = ResponseData("", error, 500, "tech")
                emitter.onSuccess(resData)
            })
        }
    }

    /**
     * Follows the same 200/500 pattern for mileage data under the "probeg" mode.
     */
    fun requestProbeg(vin: String): Single<ResponseData> {
        return Single.create{ emitter ->
            apiService.getProbegData(vin).subscribe({ probeg ->
                val resData = ResponseData(gson.toJson(probeg), null, 200, "probeg")
                emitter.onSuccess(resData)
            }, { error ->
                val resData = ResponseData("", error, 500, "probeg")
                emitter.onSuccess(resData)
            })
        }
    }

    /**
     * Marks osago with an empty body and status 404, using the three-argument constructor, so no
     * mode is passed.
     */
    fun clearOsago() {
        holder?.let { holder ->
            holder.map["osago"] = ResponseData("", null, 404)
            holderSubject.onNext(holder)
        }
    }

    /**
     * The given string is stored as the osago body with status 200.
     */
    fun putOsago(listOf: String) {
        holder?.let { holder ->
            holder.map["osago"] = ResponseData(listOf, null, 200)
            holderSubject.onNext(holder)
        }
    }

    /**
     * The section is set to null before the request, so observers can show it as loading. The
     * subscription's handlers are empty because fetchAndStore does the store.
     */
    fun refreshVendorReturn(vin: String) {
        holder?.let { holder ->
            holder.map["vendorReturn"] = null
            holderSubject.onNext(holder)
        }
        compositeDisposable.add(fetchAndStore(requestVendorReturn(vin)).subscribe({}, {}))
    }

    fun refreshTech(vin: String) {
        holder?.let { holder ->
            holder.map["tech"] = null
            holderSubject.onNext(holder)
        }
        compositeDisposable.add(fetchAndStore(requestTech(vin)).subscribe({}, {}))
    }

    fun refreshProbeg(vin: String) {
        holder?.let { holder ->
            holder.map["probeg"] = null
            holderSubject.onNext(holder)
        }
        compositeDisposable.add(fetchAndStore(requestProbeg(vin)).subscribe({}, {}))
    }

    /**
     * The result is written into the holder that was current when the request started, and dropped
     * if another vehicle has been loaded since. Callers subscribe only to trigger the request, because the
     * store happens in doAfterSuccess.
     */
    fun fetchAndStore(requestProbeg: Single<ResponseData>): Observable<ResponseData> {
        val target = holder
        return requestProbeg
            .doAfterSuccess { processed ->
                target?.takeIf { it === holder }?.let { current ->
                    current.map[processed.mode] = processed
                    this.holderSubject.onNext(current)
                }
            }
            .observeOn(Schedulers.newThread())
            .toObservable()
    }

    /**
     * Follows the same reset-then-fetch order as the other refresh methods, for the bank section.
     */
    fun refreshBank(vin: String) {
        holder?.let {
            it.map["bank"] = null
            holderSubject.onNext(it)
        }

        compositeDisposable.add(fetchAndStore(requestBank(vin)).subscribe({}, {}))
    }


}
