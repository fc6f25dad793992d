/*
 * Counts elapsed seconds and pushes the running total to every active subscriber of countTime.
 * Calling start runs a one-second interval on the computation scheduler; each tick increments
 * secondsCount and sends it to a copy of the registered emitters. Calling pause stops the interval
 * but keeps the count, and stop also resets it to zero. Subscribers are added on subscribe and
 * removed on dispose, always under the emitters lock.
 */
package com.evdenor.android

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.LinkedList
import java.util.concurrent.TimeUnit

class TimeCounter {
    private var isStarted = false
    private val emitters = LinkedList<ObservableEmitter<Int>>()

    private var secondsCount = 0
    private var intervalDisposable: Disposable? = null

    fun countTime(): Observable<Int> {
        return Observable.create { emitter: ObservableEmitter<Int> ->
            synchronized(emitters) { emitters.add(emitter) }
            emitter.setCancellable { synchronized(emitters) { emitters.remove(emitter) } }
        }
    }

    fun start() {
        if (isStarted) {
            return
        }
        isStarted = true

        val observable = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.computation())
        intervalDisposable = observable.subscribe {
            secondsCount++
            notifyAllEmitters()
        }
    }

    fun pause() {
        if (!isStarted) {
            return
        }
        isStarted = false

        // The count is kept, so after pause at 5 a later start emits 6 on its next tick.
        intervalDisposable!!.dispose()
    }

    fun stop() {
        if (!isStarted) {
            // Stop still resets a paused or never-started counter, so the next start emits 1
            // first.
            secondsCount = 0
            return
        }
        isStarted = false

        intervalDisposable!!.dispose()
        secondsCount = 0
    }

    private fun notifyAllEmitters() {
        // Iterating a copy lets emitters be added or removed by cancellation during delivery
        // without changing the list being walked.
        for (emitter in synchronized(emitters) { emitters.toList() }) {
            if (!emitter.isDisposed) {
                emitter.onNext(secondsCount)
            }
        }
    }
}
