/*
 * Adapts one lambda to both the RxJava Consumer and Function interfaces; apply casts the lambda's
 * result to List, throwing ClassCastException if it is not one.
 */
package and.legendnovel.app.ui.bookshelf.shelf

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

internal class FunctionWrapper(val id: Int, val block: (Any?) -> Any?): Consumer<Any?>, Function<Any, Any> {
    override fun accept(data: Any?) {
        block(data)
    }

    override fun apply(data: Any): Any = block(data) as List<*>
}
