/*
 * Adapts an Rx Consumer of strings so that each received value completes the wrapped
 * SingleEmitter.
 */
package com.example

import io.reactivex.SingleEmitter
import io.reactivex.functions.Consumer

class SuccessConsumer(private val emitter: SingleEmitter<String>) : Consumer<String> {

  override fun accept(s: String) = onSuccess(s)

  fun onSuccess(s: String) {
    emitter.onSuccess(s)
  }

}
