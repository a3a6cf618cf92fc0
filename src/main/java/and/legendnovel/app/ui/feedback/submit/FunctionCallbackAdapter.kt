package and.legendnovel.app.ui.feedback.submit

import functions.ConsumerCallback
import functions.RxPredicate

// Every type forwards to the same function.
class FunctionCallbackAdapter(val type: Int, val function: (Any?) -> Any?) :
    ConsumerCallback<Any?>, RxPredicate<Any?> {
    override fun accept(t: Any?) {
        function(t)
    }

    /**
     * The function must return a Boolean here, or the cast fails.
     */
    override fun test(t: Any?): Boolean {
        return function(t) as Boolean
    }
}
