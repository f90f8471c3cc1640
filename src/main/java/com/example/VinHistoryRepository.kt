/*
 * Caches check responses per VIN and check mode in a Room database and serves them as RxJava
 * Singles. requestVin returns the cached entry for one mode, and saveResponse stores successful
 * responses in the background. getVinHistory succeeds only when fresh entries exist for all four
 * check types. Each DAO query runs on the io scheduler. Results are forwarded to the outer Single
 * only while it is not disposed.
 */
package com.example

import android.annotation.SuppressLint
import android.arch.persistence.room.EmptyResultSetException
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.tordalia.autoexpert.db.HistoryDatabase

@SuppressLint("CheckResult")
class VinHistoryRepository(
    private val db: HistoryDatabase,
    private val ttlProvider: CacheDurationPolicy
) {
    fun requestVin(vin: String, mode: String): Single<ResponseData> {
        val ttl = ttlProvider.getCacheTtl(mode)
        return Single.create<ResponseData> { e ->
            Logger.log("Request vin: $vin mode: $mode ttl: $ttl")
            // The cutoff is now minus ttl: with ttl 60000 at time 1000000 the query gets 940000.
            db.gosNumDao().find(vin, mode, System.currentTimeMillis() - ttl)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ gibddCache: GibddCacheEntry ->
                    Logger.log("Hit: $gibddCache")
                    // The inner subscription is not linked to e, so results that arrive after
                    // disposal are dropped here.
                    if (!e.isDisposed) {
                        e.onSuccess(
                            ResponseData(
                                gibddCache.content, null, 200, gibddCache.checkType, true
                            )
                        )
                    }
                }) { throwable: Throwable ->
                    Logger.log("Hit Error")
                    if (!e.isDisposed) {
                        e.onError(throwable)
                    }
                }
        }
    }

    fun saveResponse(vin: String, mode: String, responseData: ResponseData) {
        // The block only saves and calls no emitter method, so neither consumer ever receives
        // anything.
        Single.create<GibddCacheEntry> {
            // Only status 200 responses are cached, stamped with the time that later TTL cutoffs
            // are compared against.
            if (responseData.status == 200) {
                db.gosNumDao().save(
                    GibddCacheEntry(
                        vin,
                        mode,
                        responseData.content,
                        responseData.status,
                        System.currentTimeMillis()
                    )
                )
            }
        }.observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .subscribe(EmptyResponseConsumer, EmptyErrorConsumer)
    }

    fun getVinHistory(vin: String, modes: List<String>): Single<VinResponse> {
        // One TTL covers all modes, looked up by their names joined with spaces, so [history,
        // wanted] becomes "history wanted".
        val ttl = ttlProvider.getCacheTtl(modes.joinToString(" "))
        return Single.create<VinResponse> { e ->
            db.gosNumDao().findAll(vin, System.currentTimeMillis() - ttl).map { it.filterNotNull() }.subscribeOn(
                Schedulers.io()
            ).observeOn(Schedulers.io()).subscribe({ gibddCache ->
                val response = VinResponse(null, null, null, null)
                // The fields are filled only when the number of entries matching requested modes
                // equals modes.size. The when then runs over every returned entry, not only the
                // filtered ones.
                gibddCache.filter { modes.contains(it.checkType) }.apply {
                    if (this.size == modes.size) gibddCache.forEach {
                        // Other check types are ignored, and "aiusdtp" fills dtp.
                        when (it.checkType) {
                            "restricted" -> response.restricted =
                                ResponseData(it.content, null, 200, it.checkType, true)

                            "aiusdtp" -> response.dtp =
                                ResponseData(it.content, null, 200, it.checkType, true)

                            "wanted" -> response.wanted =
                                ResponseData(it.content, null, 200, it.checkType, true)

                            "history" -> response.history =
                                ResponseData(it.content, null, 200, it.checkType, true)
                        }
                    }
                }
                // Success needs all four fields, so a modes list lacking any of the four types
                // always ends in EmptyResultSetException.
                if (response.history != null
                    && response.dtp != null
                    && response.restricted != null
                    && response.wanted != null
                ) {
                    if (!e.isDisposed) {
                        e.onSuccess(response)
                    }
                } else {
                    if (!e.isDisposed) {
                        e.onError(EmptyResultSetException("Not found data for all fields"))
                    }
                }
            }) { throwable: Throwable ->
                if (!e.isDisposed) {
                    e.onError(throwable)
                }
            }
        }
    }

    class VinResponse(
        var history: ResponseData?,
        var dtp: ResponseData?,
        var wanted: ResponseData?,
        var restricted: ResponseData?
    ) {
        /**
         * Two responses are equal when all four fields are equal, with null matching null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is VinResponse) {
                val a = other
                if (history == a.history
                    && dtp == a.dtp
                    && wanted == a.wanted
                    && restricted == a.restricted
                ) {
                    return true
                }
            }
            return false
        }

        override fun hashCode(): Int {
            // Combines the four fields with the multiplier 31 and counts null as 0, so equal
            // responses hash alike.
            var result = if (history != null) history.hashCode() else 0
            result = 31 * result + if (dtp != null) dtp.hashCode() else 0
            result = 31 * result + if (wanted != null) wanted.hashCode() else 0
            result = 31 * result + if (restricted != null) restricted.hashCode() else 0
            return result
        }

        override fun toString(): String {
            return "VinResponse(history=$history, dtp=$dtp, wanted=$wanted, restrict=$restricted)"
        }
    }
}
