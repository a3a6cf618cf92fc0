/*
 * Adapts a stored target to RxJava's Function and Consumer and to swipe-refresh callbacks. It
 * picks a cast by kind, but in accept and onRefresh every branch does the same thing. accept and
 * apply call target as a one-argument Kotlin function. onRefresh treats target as a TopicFragment
 * and starts a reload.
 */
package com.evbetor.app.ui.booktopic.booktopiclist

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class FunctionWrapper<T>(val target: T, val kind: Int) :
    Function<Any, Any>, Consumer<Any>,
    SwipeRefreshLayout.OnRefreshListener {
    override fun accept(t: Any) {
        return when (kind) {
            0 -> (target as Function1<Any, Unit>).invoke(t)
            else -> (target as Function1<Any, Unit>).invoke(t)
        }
    }

    override fun apply(t: Any): Any {
        return when (kind) {
            0 -> (target as Function1<Any, TopicListBase>).invoke(t)
            // Kind 5 expects the target to return a SingleSource, which suits flatMapSingle.
            5 -> (target as Function1<Any, SingleSource<*>>).invoke(t)
            else -> (target as Function1<Any, Any>).invoke(t)
        }
    }

    override fun onRefresh() {
        return when (kind) {
            // This throws ClassCastException when target is not a TopicFragment. The 0 is only a
            // trigger, because the view model ignores the value.
            0 -> (target as TopicFragment).viewModel.refreshSubject.onNext(0)
            else -> (target as TopicFragment).viewModel.refreshSubject.onNext(0)
        }
    }
}
