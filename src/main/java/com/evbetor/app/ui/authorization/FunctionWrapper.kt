package com.evbetor.app.ui.authorization

import functions.ConsumerCallback
import functions.FunctionCallback
import result.LoadResult

class FunctionWrapper(val kind: Int, val callback: (Any) -> Any?) : FunctionCallback<Any, Any>, ConsumerCallback<Any> {

    override fun accept(t: Any) {
        callback(t)
    }

    /**
     * Throws ClassCastException unless callback returns a LoadResult; accept discards the return
     * value.
     */
    override fun apply(p0: Any) = callback(p0) as LoadResult<*>
}
