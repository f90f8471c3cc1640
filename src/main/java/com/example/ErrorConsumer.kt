/*
 * Adapts an Rx Consumer of errors so that each received Throwable fails the wrapped SingleEmitter.
 */
package com.example

import io.reactivex.SingleEmitter
import io.reactivex.functions.Consumer

class ErrorConsumer(private val emitter: SingleEmitter<String>) : Consumer<Throwable> {

  override fun accept(e: Throwable) = onError(e)

  fun onError(e: Throwable) = emitter.onError(e)

}
