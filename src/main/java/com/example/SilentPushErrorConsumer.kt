/*
 * Rx error consumer for push token streams that accepts any throwable and ignores it.
 */
package com.example

import io.reactivex.functions.Consumer

object SilentPushErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        ignoreError(t)
    }

    fun ignoreError(t: Throwable?) {}
}
