package com.evbetor.app.ui.comment.user

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import kotlin.jvm.functions.Function1

// Lets one Kotlin function serve as a mapping function, a consumer or a predicate.
class FunctionAdapter(val kind: Int, val function: Function1<Any?, Any?>) :
    Function<Any?, Any?>, Consumer<Any?>, Predicate<Any?> {
    override fun apply(t: Any): Any? = function(t)
    override fun accept(t: Any?) {
        function(t)
    }

    override fun test(t: Any): Boolean = function(t) as Boolean
}
