/*
 * Adapts a one-argument lambda into a LiveData Observer. Each change invokes the lambda with the
 * new value. Equality and hash code follow the wrapped lambda, so two wrappers of the same lambda
 * compare equal.
 */
package com.evbetor.app.ui.common

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Lambda

class FunctionObserver(function: Function1<*,*>): Observer<Any?>, FunctionAdapter {
    private val function: Lambda<*> = function as Lambda<*>

    override fun onChanged(value: Any?) {
        (function as Function1<Any?, Unit>).invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) function == other.getFunctionDelegate() else false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
