package and.legendnovel.app.ui.coupon

import and.legendnovel.app.AppFunctions
import app.rx.Call
import com.bumptech.glide.load.engine.bitmap_recycle.a_2
import com.elritix.data.BenefitsDataRepository

/**
 * type 1 loads the valid coupon list; every other value loads the lost list. Both calls pass the
 * same arguments, 1 and 20.
 */
class CouponViewModel(private val benefitsRepository: BenefitsDataRepository, private val type: Int) : a_2(5) {
    private val dataSubject = androidx.privacysandbox.ads.adservices.java.internal.a_2.h("create(...)")
    private val stateSubject = androidx.privacysandbox.ads.adservices.java.internal.a_2.h("create(...)")

    fun loadCouponList() {
        if (type == 1) {
            requestList { benefitsRepository.validCouponList(1, 20) }
        } else {
            requestList { benefitsRepository.loseCouponList(1, 20) }
        }
    }

    fun requestList(single: () -> Call<*>) {
        val source = single()
        val mapped = io.reactivex.internal.operators.single.f_2(source, FunctionWrapper(4) { it: Any? -> it }, 2)
        val guarded = io.reactivex.internal.operators.single.c_2(mapped, AppFunctions(4), null, 1)
        // Each result reaches observers only through dataSubject.
        val disposable = io.reactivex.internal.operators.single.e(guarded, FunctionWrapper(5) { it: Any? ->
            dataSubject.onNext(it)
        }, 1).h()
        J(disposable)
    }
}
