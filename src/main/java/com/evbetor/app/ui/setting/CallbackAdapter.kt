/*
 * Wraps one lambda as both an RxJava Consumer and Function. Accept forwards every value to it
 * whatever kind is, while apply casts its result to String? and throws ClassCastException for any
 * non-String result.
 */
package com.evbetor.app.ui.setting

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class CallbackAdapter(
    val kind: Int,
    val function: (Any?) -> Any?
) : Consumer<Any?>, Function<Any, String?> {

    override fun apply(t: Any): String? {
        val result = function(t)
        return result as String?
    }

    override fun accept(t: Any?) {
        when (kind) {
            0,1,2,3,4,5,6,7,8 -> function(t)
            10,11,12,13,14 -> function(t)
            else           -> function(t)
        }
    }
}
