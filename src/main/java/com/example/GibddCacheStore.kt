package com.example

/**
 * Lookup results come wrapped in dsg; the list from findAll may hold null elements.
 */
abstract class GibddCacheStore {
    abstract fun find(vin: String, checkType: String, timeUpdate: Long): dsg<GibddCacheEntry>
    abstract fun findAll(vin: String, timeUpdate: Long): dsg<List<GibddCacheEntry?>>
    abstract fun save(entry: GibddCacheEntry)
}
