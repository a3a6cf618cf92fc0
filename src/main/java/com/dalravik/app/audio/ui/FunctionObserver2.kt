/*
 * Adapts a one-argument function to a LiveData Observer, passing each value straight to it.
 */
package com.dalravik.app.audio.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every value to [function]; both kinds behave the same.
 */
class FunctionObserver2(
    @JvmField val kind: Int,
    @JvmField val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    /**
     * Two observers are equal when they wrap the same function, consistent with hashCode, so an
     * observer built from an equal function matches this one.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
