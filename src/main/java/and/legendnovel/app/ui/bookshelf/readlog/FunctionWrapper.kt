/*
 * Wraps one Kotlin lambda so that it can be passed to RxJava as either a Consumer or a Function.
 * The kind code given at construction picks which result type the lambda is cast to in apply.
 * Every branch calls the same lambda with the same argument.
 */
package and.legendnovel.app.ui.bookshelf.readlog

import io.reactivex.SingleSource
import app.framework.common.ui.reader_group.payment.ProductPayload
import result.LoadResult
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class FunctionWrapper(
    val kind: Int,
    val function: Function1<*, *>,
) : Consumer<Any?>, Function<Any, Any?> {

    /**
     * Runs the lambda only for its side effect and drops the return value, so any lambda can be
     * used here whatever its kind.
     */
    override fun accept(obj: Any?) {
        (function as Function1<Any?, Any?>).invoke(obj)
    }

    override fun apply(obj: Any): Any? {
        // The casts are unchecked because of type erasure, so a kind that does not fit the lambda
        // does not fail here. Any ClassCastException surfaces later, where the caller uses the
        // returned value. For example, kind 6 and kind 27 both pass obj straight through and
        // return whatever the lambda returns.
        return when (kind) {
            6 -> (function as Function1<Any?, SingleSource<*>?>).invoke(obj)
            8 -> (function as Function1<Any?, ProductPayload?>).invoke(
                obj
            )

            9 -> (function as Function1<Any?, List<*>?>).invoke(obj)
            10, 11, 15, 16, 18, 19, 22, 23, 27 -> (function as Function1<Any?, LoadResult<*>?>).invoke(
                obj
            )
            else -> (function as Function1<Any?, LoadResult<*>?>).invoke(obj)
        }
    }
}
