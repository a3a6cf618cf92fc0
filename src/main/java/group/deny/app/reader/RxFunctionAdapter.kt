package group.deny.app.reader

import li.g_2
import li.h_2
import li.i_2

/**
 * Wraps one lambda as three interfaces. test casts the result to Boolean and throws if it is
 * anything else.
 */
class RxFunctionAdapter(
    private val adapterType: Int,
    val function: (Any?) -> Any?
) : h_2<Any?, Any?>, i_2<Any?>, g_2<Any?> {

    override fun accept(o: Any?) {
        function(o)
    }

    override fun apply(o: Any?): Any? {
        return when (adapterType) {
            0 -> TimeReportingViewModelActionReportDisposable2.applyMapping(function, o)
            else -> function(o)
        }
    }

    override fun test(o: Any?): Boolean = function(o) as Boolean
}
