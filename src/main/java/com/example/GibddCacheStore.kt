package com.example

import io.reactivex.Single

/**
 * Lookup results come wrapped in Single; the list from findAll may hold null elements.
 */
abstract class GibddCacheStore {
    abstract fun find(vin: String, checkType: String, timeUpdate: Long): Single<GibddCacheEntry>
    abstract fun findAll(vin: String, timeUpdate: Long): Single<List<GibddCacheEntry?>>
    abstract fun save(entry: GibddCacheEntry)
}
