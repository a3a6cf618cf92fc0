/*
 * Wraps a one-argument function as a LiveData Observer, and onChanged calls it with each value.
 * Through FunctionAdapter, equality and hashing follow the wrapped function. Two wrappers around
 * the same function therefore compare equal and hash alike.
 */
package com.dalravik.app.audio.ui

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val kind: Int, private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }

    override fun equals(other: Any?): Boolean {
        return when (kind) {
            // Equals any Observer that is also a FunctionAdapter whose delegate equals this
            // function, whatever its kind.
            0 -> other is Observer<*> && other is FunctionAdapter &&
                    function == other.functionDelegate
            else -> other is Observer<*> && other is FunctionAdapter &&
                    function == other.functionDelegate
        }
    }

    /**
     * Hashes the wrapped function, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return when (kind) {
            0 -> function.hashCode()
            else -> function.hashCode()
        }
    }

    override fun getFunctionDelegate(): Function<*> =
        when (kind) {
            0 -> function
            else -> function
        }
}
