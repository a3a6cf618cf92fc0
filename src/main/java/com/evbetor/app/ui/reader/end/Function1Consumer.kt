package com.evbetor.app.ui.reader.end

import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * One lambda serves both callbacks; apply fails unless it returns a SingleSource<*>.
 */
class Function1Consumer(private val where:Int, val function: (T:Any) -> Any?) : Consumer<Any>, Function<Any, SingleSource<*>> {
    override fun accept(t: Any) {
        function(t)
    }

    override fun apply(t: Any): SingleSource<*> {
        return function(t) as SingleSource<*>
    }

}
