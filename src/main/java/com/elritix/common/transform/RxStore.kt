package com.elritix.common.transform

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

object RxStore {
    val invalidationSubject: PublishSubject<String> = PublishSubject.create()
    val lock = Any()

    /** Emits lock at once on subscribe, then again each time key is invalidated. */
    private fun signals(key: String): Flowable<Any> =
        Flowable.create(StoreSource(key), BackpressureStrategy.LATEST).subscribeOn(Schedulers.io())

    /**
     * Loads the value on subscribe and again on each invalidation of key. A callable that gives a
     * Single is subscribed; null results are dropped, so nothing is emitted for them.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> createFlowable(key: String, callable: () -> Any?): Flowable<T> {
        return signals(key).concatMapMaybe { _ ->
            when (val value = StoreSource(callable).apply(lock).value) {
                null -> io.reactivex.Maybe.empty<T>()
                is SingleSource<*> -> Single.wrap(value as SingleSource<T>).toMaybe()
                else -> io.reactivex.Maybe.just(value as T)
            }
        }
    }

    /**
     * Runs the request on subscribe and on each invalidation of key. A failed run is dropped, so
     * the stream lives on for the next invalidation.
     */
    @JvmStatic
    fun <T : Any> put(key: String, source: () -> Single<T>): Flowable<T> =
        signals(key).concatMapMaybe { _ -> source().toMaybe().onErrorComplete() }

    /** Like put, but a failed run ends the stream with the resolved error. */
    @JvmStatic
    fun <T : Any> load(key: String, source: () -> Single<T>): Flowable<T> =
        signals(key).concatMapSingle { _ -> source().compose(ExceptionTransform.transformer()) }

    @JvmStatic
    fun invalidate(key: String) {
        // Every flowable created with this key reloads its value.
        invalidationSubject.onNext(key)
    }
}
