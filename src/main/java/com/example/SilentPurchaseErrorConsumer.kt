/*
 * Rx error consumer for the purchase error stream that accepts any throwable and ignores it.
 */
package com.example

import io.reactivex.functions.Consumer

object SilentPurchaseErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        ignoreError(t)
    }

    fun ignoreError(t: Throwable?) {}
}
