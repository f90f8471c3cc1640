package com.example

import io.reactivex.Observable

/**
 * Events passed to post go to the same subject that asObservable returns.
 */
class RxBus {
  private val subject = dwo.amm<Any>()

  fun asObservable(): Observable<Any> = subject

  fun post(event: Any) = subject.de(event)
}
