/*
 * A second no-op Consumer, shared as one instance, that discards every value it receives.
 */
package com.example

import io.reactivex.functions.Consumer

class SilentErrorConsumer2<T> private constructor(): Consumer<T> {
    override fun accept(t: T) {}
    companion object {
        val instance = SilentErrorConsumer2<Any>()
    }
}
