/*
 * Rx error consumer for the bus stream that accepts any throwable and ignores it.
 */
package com.example

import io.reactivex.functions.Consumer

object SilentBusErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        ignoreError(t)
    }

    fun ignoreError(t: Throwable?) {}
}
