/*
 * Lets one Kotlin one-argument function serve RxJava both as a Consumer and as a Function that
 * yields a LoadResult. Every branch of accept invokes the function with the argument, so kind does
 * not change what happens. apply casts the function's return value to LoadResult.
 */
package and.legendnovel.app.ui.discover.genre.more

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import loadstate.LoadResult

/**
 * Forwards consumer and function callbacks to a Kotlin function.
 */
class Function1Adapter(@JvmField val kind: Int, @JvmField val function: Function1<@ParameterName(name = "p1") Any?, Any?>)  : Consumer<Any?>,  Function<Any, LoadResult<*>?>  {

    override fun accept(p1: Any?) {
        when(kind) {
            25 -> {
                function.invoke(p1)
            }
            26 -> {
                function.invoke(p1)
            }
            27 -> {
                function.invoke(p1)
            }
            0, 1, 3, 4, 5, 6, 7, 9, 10, 11, 13, 14, 16, 17, 18, 19, 20, 21, 22, 23, 24, 28 -> {
                function.invoke(p1)
            }
            else -> {
                function.invoke(p1)
            }
        }
    }

    override fun apply(p1: Any): LoadResult<*>? {
        return function.invoke(p1) as LoadResult<*>?
    }


}
