/*
 * Serves RxStore in two roles, chosen by the constructor. Built with a key, it is the subscribe
 * source that emits once on start and again on each invalidation of that key. Built with a
 * callable, it is a function that runs the callable and wraps the result in a ValueHolder.
 */
package com.elritix.common.transform

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.functions.Function

internal class StoreSource : FlowableOnSubscribe<Any>, Function<Any, ValueHolder> {
    private val source: Any

    constructor(key: String) {
        source = key
    }

    constructor(callable: () -> Any?) {
        source = callable
    }

    override fun subscribe(emitter: FlowableEmitter<Any>) {
        // Calling subscribe on an instance built from a callable throws a ClassCastException here.
        val key = source as String

        // The invalidation listener is attached before the first emission, so an invalidation that
        // arrives right after that emission is not missed.
        if (!emitter.isCancelled) {
            // Re-emit whenever this key is invalidated
            val observer = RxStore.invalidationSubject
                .filter { changedKey -> changedKey == key }
                .subscribe { emitter.onNext(RxStore.lock) }
            emitter.setCancellable { observer.dispose() }
        }
        if (!emitter.isCancelled) {
            emitter.onNext(RxStore.lock)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any): ValueHolder {
        val callable = source as () -> Any?

        return ValueHolder(callable.invoke())
    }
}
