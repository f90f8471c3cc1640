/*
 * Event bus over a PublishSubject: subscribers receive only events posted after they subscribe.
 */
package com.example

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RxBus {
  private val subject = PublishSubject.create<Any>()

  fun asObservable(): Observable<Any> = subject

  fun post(event: Any) = subject.onNext(event)
}
