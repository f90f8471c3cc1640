/*
 * RxJava error handler that discards every Throwable, so subscriptions can pass it to ignore
 * failures.
 */
package com.example

import io.reactivex.functions.Consumer

object EmptyErrorConsumer : Consumer<Throwable?> {
    @Throws(Exception::class)
    fun consumeError(throwable: Throwable?) {
        //empty
    }

    override fun accept(t: Throwable?) {
        consumeError(t)
    }
}
