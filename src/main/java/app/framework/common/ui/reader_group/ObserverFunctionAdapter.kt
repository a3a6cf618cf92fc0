/*
 * Wraps a lambda as a LiveData Observer; equality and hash code follow the wrapped lambda, so two
 * adapters around the same lambda count as one observer.
 */
package app.framework.common.ui.reader_group

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return function == other.functionDelegate
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(t: Any?) {
        function(t)
    }
}
