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
    private val dataSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
    private val stateSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()

    fun loadCouponList() {
        if (type == 1) {
            requestList { benefitsRepository.validCouponList(1, 20) }
        } else {
            requestList { benefitsRepository.loseCouponList(1, 20) }
        }
    }

    fun requestList(single: () -> Call<*>) {
        val source = single()
        val mapped = source.map(FunctionWrapper(4) { it: Any? -> it })
        val guarded = mapped.onErrorReturn(AppFunctions(4))
        // Each result reaches observers only through dataSubject.
        val disposable = guarded.doOnSuccess(FunctionWrapper(5) { it: Any? ->
            dataSubject.onNext(it)
        }).subscribe()
        J(disposable)
    }
}
