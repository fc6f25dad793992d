/*
 * Process-wide event bus: publish emits any object, and listen filters emissions by class.
 */
package com.evdenor.util

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object RxBus {
    /**
     * Subscribers receive only events published after they subscribe.
     */
    private val publisher = PublishSubject.create<Any>()
    fun publish(event: Any) {
        publisher.onNext(event)
    }

    fun <T> listen(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)
}
