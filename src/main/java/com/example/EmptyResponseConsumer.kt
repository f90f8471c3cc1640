package com.example

/**
 * Accepts saved cache entries, including null, and ignores them.
 */
object EmptyResponseConsumer : dte<GibddCacheEntry?> {
    @Throws(Exception::class)
    fun consume(gibddCache: GibddCacheEntry?) {
        //empty
    }

    override fun accept(t: GibddCacheEntry?) {
        consume(t)
    }
}
