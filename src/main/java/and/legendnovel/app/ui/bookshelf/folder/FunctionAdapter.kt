/*
 * Wraps one Kotlin function as both an RxJava Consumer and an RxJava Function, with an index that
 * matters only in apply. accept passes the value to the function and discards its result. apply
 * returns the function's result after casting it to List or SingleSource, depending on the index.
 */
package and.legendnovel.app.ui.bookshelf.folder

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.SingleSource

// Every case forwards the received value to the wrapped function.
class FunctionAdapter(
    val caseIndex: Int,
    val function: (Any?) -> Any?
) : Consumer<Any?>, Function<Any?, Any?> {
    override fun accept(t: Any?) {
        // Index 10 has no branch of its own and reaches else, which also just invokes the
        // function, so every index behaves the same in accept.
        when (caseIndex) {
            0 -> function.invoke(t)
            1 -> function.invoke(t)
            2 -> function.invoke(t)
            3 -> function.invoke(t)
            4 -> function.invoke(t)
            5 -> function.invoke(t)
            6 -> function.invoke(t)
            7 -> function.invoke(t)
            8 -> function.invoke(t)
            9 -> function.invoke(t)
            11 -> function.invoke(t)
            12 -> function.invoke(t)
            13 -> function.invoke(t)
            14 -> function.invoke(t)
            15 -> function.invoke(t)
            16 -> function.invoke(t)
            17 -> function.invoke(t)
            18 -> function.invoke(t)
            19 -> function.invoke(t)
            20 -> function.invoke(t)
            21 -> function.invoke(t)
            22 -> function.invoke(t)
            23 -> function.invoke(t)
            24 -> function.invoke(t)
            25 -> function.invoke(t)
            26 -> function.invoke(t)
            27 -> function.invoke(t)
            else -> function.invoke(t)
        }

    }

    /**
     * Index 10 expects the function to return a List; every other index expects a SingleSource<*>.
     * A null or mismatched result throws here.
     */
    override fun apply(t: Any): Any? {
        // Worked example: a function returning listOf(1) yields that list under index 10, but
        // under index 3 the same function throws ClassCastException.
        return when (caseIndex) {
            10 -> function(t) as List<*>
            else -> function(t) as SingleSource<*>
        }
    }
}
