/*
 * Wraps one lambda so it can act as an RxJava Consumer, which drops the result, or a Function,
 * which returns it.
 */
package app.framework.common.ui.reader_group

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class FunctionConsumer(val kind: Int, val function: (Any?) -> Any) :
    Consumer<Any?>,
    Function<Any?, Any> {

    override fun accept(t: Any?) {
        function.invoke(t)
    }

    override fun apply(u: Any): Any {
        return function.invoke(u)
    }
}
