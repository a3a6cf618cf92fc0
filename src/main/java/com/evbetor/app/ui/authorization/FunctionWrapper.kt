/*
 * Adapts a lambda to RxJava Function and Consumer; apply casts its result to LoadResult, and
 * accept discards it.
 */
package com.evbetor.app.ui.authorization

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import result.LoadResult

class FunctionWrapper(val kind: Int, val callback: (Any) -> Any?) : Function<Any, Any>, Consumer<Any> {

    override fun accept(t: Any) {
        callback(t)
    }

    override fun apply(p0: Any) = callback(p0) as LoadResult<*>
}
