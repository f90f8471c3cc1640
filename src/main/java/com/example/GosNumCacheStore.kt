package com.example

import io.reactivex.Single

/**
 * getAll returns its list wrapped in Single; remove takes a whole entry, not a key.
 */
abstract class GosNumCacheStore {
    abstract fun save(entry: GosNumEntry)
    abstract fun getAll(): Single<List<GosNumEntry>>
    abstract fun remove(entry: GosNumEntry)
}
