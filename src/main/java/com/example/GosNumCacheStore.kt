package com.example

/**
 * getAll returns its list wrapped in dsg; remove takes a whole entry, not a key.
 */
abstract class GosNumCacheStore {
    abstract fun save(entry: GosNumEntry)
    abstract fun getAll(): dsg<List<GosNumEntry>>
    abstract fun remove(entry: GosNumEntry)
}
