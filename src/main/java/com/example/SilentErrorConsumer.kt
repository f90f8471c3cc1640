/*
 * A no-op Consumer, shared as one instance, that ignores every value passed to it.
 */
package com.example

import io.reactivex.functions.Consumer

class SilentErrorConsumer<T> private constructor(): Consumer<T> {
    override fun accept(t: T) {}
    companion object {
        val instance = SilentErrorConsumer<Any>()
    }
}
