package com.elritix.common.transform

import io.reactivex.BackpressureStrategy
import io.reactivex.internal.operators.flowable.p0_2
import io.reactivex.internal.operators.flowable.r0_2
import io.reactivex.subjects.f_2

object RxStore {
    val invalidationSubject: f_2<String> =
        androidx.privacysandbox.ads.adservices.java.internal.a_2.i("create(...)")
    val lock = Any()

    @JvmStatic
    fun createFlowable(key: String, callable: () -> Any?): r0_2<Any> {
        // LATEST keeps only the newest pending signal, so a burst of invalidations collapses into
        // fewer reloads.
        val subscribed = gi.e.b(StoreSource(key), BackpressureStrategy.LATEST)
            .e(pi.e.c)
        val loaded = r0_2(subscribed, StoreSource(callable), 1)
        // Null results are dropped here, so nothing is emitted for them.
        val present = p0_2(loaded, FunctionAdapter(3, { t: Any? -> (t as ValueHolder).value != null }), 2)
        return r0_2(present, FunctionAdapter(4, { t: Any? -> (t as ValueHolder).value!! }), 1)
    }

    @JvmStatic
    fun invalidate(key: String) {
        // Every flowable created with this key reloads its value.
        invalidationSubject.onNext(key)
    }
}
