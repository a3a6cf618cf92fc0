/*
 * Adapts a stored target to RxJava's Function and Consumer and to SwipeRefreshLayout's refresh
 * callback. For every kind, accept calls the target as a one-argument function. apply does the
 * same and casts the result by kind. onRefresh treats target as a StoreMoreFragment and requests a
 * reload by pushing 0.
 */
package and.legendnovel.app.ui.bookstore.storemore

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.SingleSource

class WrappedCallback : Function<Any?, Any?>, Consumer<Any?>, SwipeRefreshLayout.OnRefreshListener {

    val target: Any

    val kind: Int

    constructor(target: Any, kind: Int) {
        this.target = target
        this.kind = kind
    }

    override fun accept(arg0: Any?) {
        when (kind) {
            1 -> return (target as Function1<Any?, Unit>).invoke(arg0)
            else -> return (target as Function1<Any?, Unit>).invoke(arg0)
        }
    }

    /**
     * Kind 0 must return a StoreMoreBaseVariant and other kinds a SingleSource<*>, or the cast
     * throws.
     */
    override fun apply(arg0: Any): Any {
        return when (kind) {
            0  -> return (target as Function1<Any?, Any>).invoke(arg0) as StoreMoreBaseVariant
            else -> return (target as Function1<Any?, Any>).invoke(arg0) as SingleSource<*>
        }
    }

    override fun onRefresh() {
        // The target must be a StoreMoreFragment here, whatever kind is; otherwise the cast
        // throws.
        return (target as StoreMoreFragment).mViewModel.refreshSubject.onNext(0)
    }
}
