/*
 * Adapts one lambda to RxJava's Consumer, Predicate and Function; every method passes its argument
 * to handler, and kind never changes which call is made.
 */
package com.evbetor.app.ui.accountcenter.userinfo

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.CompletableSource

class ConsumerWrapper(private val kind: Int, private val handler: (Any) -> Any?) : Consumer<Any>, Predicate<Any>, Function<Any, CompletableSource> {
    override fun accept(t: Any) {
        when (kind) {
            // kind 0 goes through the avatar binding callback
            0 -> handler.invoke(t)
            else -> handler.invoke(t)
        }
    }

    /**
     * The handler's result is cast, so it must return a Boolean here and a CompletableSource in
     * apply.
     */
    override fun test(cb: Any): Boolean = handler.invoke(cb) as Boolean

    override fun apply(cb: Any): CompletableSource = handler.invoke(cb) as CompletableSource
}
