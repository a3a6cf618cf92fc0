package com.elritix.common.transform

import gi.f_2
import gi.g_2
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.operators.observable.j_2
import io.reactivex.internal.operators.observable.l_2
import io.reactivex.internal.operators.observable.o0_2
import li.h_2

/**
 * The key constructor serves the emitting side and the callable constructor serves apply; using
 * the wrong one fails the cast.
 */
internal class StoreSource : g_2<Any?>, h_2<Any?, Any?> {
    private val source: Any

    constructor(key: String) {
        source = key
    }

    constructor(callable: () -> Any?) {
        source = callable
    }

    override fun a(emitter: f_2<Any?>) {
        val key = source as String

        if (!emitter.isCancelled) {
            // Re-emit whenever this key is invalidated
            val invalidations = o0_2(
                j_2(RxStore.invalidationSubject, 2),
                FunctionAdapter(6, { changedKey: Any? -> changedKey == key }),
                1
            )
            val observer = l_2(
                invalidations,
                FunctionAdapter(5, { _: Any? -> emitter.onNext(RxStore.lock) }),
                io.reactivex.internal.functions.b_2.d,
                io.reactivex.internal.functions.b_2.c
            ).e() as LambdaObserver
            // Disposing the emitter stops listening for invalidations.
            emitter.setDisposable(io.reactivex.disposables.c_2.a { observer.dispose() })
        }
        // The first signal is sent at once, so the value loads on subscribe without waiting for an
        // invalidation.
        if (!emitter.isCancelled) {
            emitter.onNext(RxStore.lock)
        }
    }

    /**
     * Wrapping lets a null result travel as an item, since RxJava streams cannot carry null.
     */
    override fun apply(o: Any?): Any {
        val callable = source as () -> Any?

        return ValueHolder(callable.invoke())
    }
}
