/*
 * Lets one Kotlin function serve as an RxJava Predicate, Consumer or Function, casting each input
 * to Value before calling it.
 */
package and.legendnovel.app.ui.bookshelf.shelf

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class Function1Adapter<Value>(
    val type: Int,
    val function: Function1<Value, Any>
) : Predicate<Any>, Consumer<Any>, Function<Any, Any?> {
    override fun test(v: Any): Boolean {
        // The cast throws unless the function returns a Boolean.
        return function(v as Value) as Boolean
    }

    override fun apply(v: Any): Any? {
        // The cast throws unless the result is a List.
        return function(v as Value) as List<*>
    }

    override fun accept(v: Any) {
        function(v as Value)
    }
}
