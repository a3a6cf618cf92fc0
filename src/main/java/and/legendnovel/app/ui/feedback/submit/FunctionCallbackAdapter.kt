/*
 * Adapts one Kotlin function to RxJava's Consumer and Predicate so a lambda can serve either role.
 */
package and.legendnovel.app.ui.feedback.submit

import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate

// Every type forwards to the same function.
class FunctionCallbackAdapter(val type: Int, val function: (Any?) -> Any?) :
    Consumer<Any?>, Predicate<Any?> {
    override fun accept(t: Any?) {
        function(t)
    }

    override fun test(t: Any): Boolean {
        // When used as a Predicate, the function must return a Boolean, or the cast throws.
        return function(t) as Boolean
    }
}
