/*
 * Wraps one Kotlin lambda so it can serve as an RxJava Function, Predicate or Consumer.
 * adapterType 0 routes apply through TimeReportingViewModelActionReportDisposable2.applyMapping,
 * and test needs the lambda to return a Boolean.
 */
package group.deny.app.reader

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class RxFunctionAdapter(
    private val adapterType: Int,
    val function: (Any?) -> Any?
) : Function<Any?, Any?>, Predicate<Any?>, Consumer<Any?> {

    override fun accept(o: Any?) {
        function(o)
    }

    override fun apply(o: Any): Any? {
        return when (adapterType) {
            0 -> TimeReportingViewModelActionReportDisposable2.applyMapping(function, o)
            else -> function(o)
        }
    }

    override fun test(o: Any): Boolean = function(o) as Boolean
}
