package com.yy.mobile

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlin.LazyThreadSafetyMode

/**
 * One event bus for the app: what is posted reaches every observer registered for its type.
 */
class RxBus {

    /**
     * Serialized so posts from any thread reach observers one at a time; nothing is replayed to
     * later registrants.
     */
    private val bus = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        bus.onNext(event)
    }

    fun <T> register(eventType: Class<T>): Observable<T> = bus.ofType(eventType)

    companion object {

        private val instance: RxBus by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RxBus()
        }

        @JvmStatic
        fun getDefault(): RxBus = instance
    }
}
