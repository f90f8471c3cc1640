/*
 * Rx error consumer for details streams that accepts any throwable and ignores it.
 */
package com.example

import io.reactivex.functions.Consumer

object SilentDetailsErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        ignoreError(t)
    }

    fun ignoreError(t: Throwable?) {}
}
