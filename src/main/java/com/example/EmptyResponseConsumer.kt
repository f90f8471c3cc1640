/*
 * RxJava success handler that ignores each GibddCacheEntry, for subscriptions made only for their
 * side effects.
 */
package com.example

import io.reactivex.functions.Consumer

object EmptyResponseConsumer : Consumer<GibddCacheEntry?> {
    @Throws(Exception::class)
    fun consume(gibddCache: GibddCacheEntry?) {
        //empty
    }

    override fun accept(t: GibddCacheEntry?) {
        consume(t)
    }
}
