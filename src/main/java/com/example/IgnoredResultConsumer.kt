/*
 * Rx consumer for Unit results that accepts each value and discards it.
 */
package com.example

import io.reactivex.functions.Consumer

object IgnoredResultConsumer : Consumer<Unit> {

    override fun accept(t: Unit?) {
        ignoreResult(t)
    }

    fun ignoreResult(t: Unit?) {}
}
