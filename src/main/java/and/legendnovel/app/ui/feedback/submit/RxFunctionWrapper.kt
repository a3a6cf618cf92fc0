package and.legendnovel.app.ui.feedback.submit

import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate

/**
 * Hands each value to the function, as a consumer or as a filter's test; type only tells the uses
 * apart. The function's parameter must accept the values of the stream it is given to.
 */
class RxFunctionWrapper(val type: Int, private val function: (Nothing) -> Any?) : Consumer<Any?>, Predicate<Any> {
    @Suppress("UNCHECKED_CAST")
    private fun call(value: Any?): Any? = (function as (Any?) -> Any?)(value)

    override fun accept(t: Any?) {
        call(t)
    }

    override fun test(t: Any): Boolean = call(t) as Boolean
}
