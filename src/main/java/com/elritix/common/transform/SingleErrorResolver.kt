package com.elritix.common.transform

import gi.a0_2
import gi.x_2
import io.reactivex.internal.operators.single.f_2

internal class SingleErrorResolver {
    fun <T> resolveSingle(single: x_2<T>): a0_2<T> {
        // The lambda never returns: every error is rethrown as a ResolvedErrorException.
        return f_2(single, FunctionAdapter(2, { error: Any? ->
            throw ExceptionTransform.toResolvedError(error as Throwable)
        }), 1)
    }
}
