/*
 * Wraps a Kotlin lambda so RxJava can use it either as a Consumer or as a mapping Function that
 * returns a LoadResult. Each method branches on kind, yet every branch within a method does the
 * same thing. So kind changes no behavior; BookstoreViewModel passes 3 to 6 only as labels.
 */
package com.evbetor.app.ui.bookstore

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import model.LoadResult

/**
 * Passes values on to [function], either as a consumer or as a mapping function.
 * [kind] tells the call sites apart.
 */
class Function1Adapter(
    val kind: Int,
    val function: (Any?) -> Any?
) : Consumer<Any?>, Function<Any?, LoadResult<*>?> {

    /**
     * Every kind, whether listed or caught by else, calls function with the value and discards its
     * return.
     */
    override fun accept(o: Any?) {
        when (kind) {
            0 ->{
                function(o)
            }

            1 ->{
                function(o)
            }

            2 ->{
                function(o)
            }

            3 ->{
                function(o)
            }

            4 ->{
                function(o)
            }

            5 ->{
                function(o)
            }

            6 ->{
                function(o)
            }

            7 ->{
                function(o)
            }

            8 ->{
                function(o)
            }

            9 ->{
                function(o)
            }

            10 ->{
                function(o)
            }

            11 ->{
                function(o)
            }

            12 ->{
                function(o)
            }

            13 ->{
                function(o)
            }

            14 ->{
                function(o)
            }

            16 ->{
                function(o)
            }

            17 ->{
                function(o)
            }

            18 ->{
                function(o)
            }

            19 ->{
                function(o)
            }

            20 ->{
                function(o)
            }

            21 ->{
                function(o)
            }

            23 ->{
                function(o)
            }

            24 ->{
                function(o)
            }

            26 ->{
                function(o)
            }

            27 ->{
                function(o)
            }

            28 ->{
                function(o)
            }

            else -> {
                function(o)
            }
        }
    }

    /**
     * All branches hand function and the value to SharedHelpers.call and cast the result to
     * LoadResult. A null result passes through, while a result of any other type throws
     * ClassCastException.
     */
    override fun apply(o: Any): LoadResult<*>? {
        return when (kind) {
            // Kinds 22 and 15 are written apart from else, but they take the identical path.
            22 -> {
                com.evbetor.app.util.SharedHelpers.call(function, "\$tmp0", o, "p0", o) as LoadResult<*>?
            }

            15 -> {
                com.evbetor.app.util.SharedHelpers.call(function, "\$tmp0", o, "p0", o) as LoadResult<*>?
            }

            else -> {
                com.evbetor.app.util.SharedHelpers.call(function, "\$tmp0", o, "p0", o) as LoadResult<*>?
            }
        }
    }
}
