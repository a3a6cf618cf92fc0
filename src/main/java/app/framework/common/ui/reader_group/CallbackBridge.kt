/*
 * Lets one Kotlin function stand in for an RxJava Consumer, Function or Predicate. Each interface
 * method passes its argument straight to callback. test and apply then cast the value that comes
 * back. accept throws that value away.
 */
package app.framework.common.ui.reader_group

import app.chapter.state.ChapterCover
import app.chapter.state.ChapterItem
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Adapts a Function1 to Consumer, Function and Predicate. kind only chooses the cast applied to the result, so a
 * result of any other type throws ClassCastException.
 */
class CallbackBridge(
    private val kind: Int,
    private val callback: Function1<Any?, Any?>
) : Consumer<Any?>, Function<Any?, Any?>, Predicate<Any?> {

    /**
     * Both branches cast to Boolean, so kind does not change the outcome here. A non-Boolean or
     * null result fails the cast.
     */
    override fun test(value: Any): Boolean {
        return when (kind) {
            11 -> callback(value) as Boolean
            else -> callback(value) as Boolean
        }
    }

    /**
     * Example: kind 6 returns the callback result as a ChapterCover, 13 as a SingleSource, and 21,
     * 22 or any unlisted kind as a List. A null result fails every one of these casts, because
     * none of the target types is nullable.
     */
    override fun apply(value: Any): Any? {
        return when (kind) {
            0 -> callback(value) as Boolean
            6 -> callback(value) as ChapterCover
            5 -> callback(value) as ChapterItem
            13 -> callback(value) as SingleSource<*>
            21 -> callback(value) as List<*>
            22 -> callback(value) as List<*>
            else -> callback(value) as List<*>
        }
    }

    /**
     * Every branch makes the same call and drops its result, so kind has no effect in accept. A
     * null value is passed on to callback unchanged.
     */
    override fun accept(value: Any?) {
        when (kind) {
            1 -> callback(value)
            2 -> callback(value)
            3 -> callback(value)
            4 -> callback(value)
            7 -> callback(value)
            12 -> callback(value)
            10 -> callback(value)
            9 -> callback(value)
            8 -> callback(value)
            17 -> callback(value)
            24 -> callback(value)
            25 -> callback(value)
            26 -> callback(value)
            27 -> callback(value)
            28 -> callback(value)
            14 -> callback(value)
            15 -> callback(value)
            16 -> callback(value)
            18 -> callback(value)
            19 -> callback(value)
            else -> callback(value)
        }
    }
}
