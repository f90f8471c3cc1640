/*
 * Rx error consumer that accepts any throwable and does nothing with it.
 */
package com.example

import io.reactivex.functions.Consumer

object DiscardErrorConsumer : Consumer<Throwable> {

    override fun accept(throwable: Throwable?) {
        ignoreError(throwable)
    }

    fun ignoreError(throwable: Throwable?) {}
}
