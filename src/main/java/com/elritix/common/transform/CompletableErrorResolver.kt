package com.elritix.common.transform

import io.reactivex.internal.operators.completable.f_2

internal object CompletableErrorResolver {
    @JvmStatic
    fun resolveCompletable(completable: gi.a_2): f_2 {
        // Each error is rethrown as the ResolvedErrorException built by toResolvedError.
        return f_2(completable, FunctionAdapter(1, { error: Any? ->
            throw ExceptionTransform.toResolvedError(error as Throwable)
        }), 0)
    }
}
