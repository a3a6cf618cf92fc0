package and.legendnovel.app.ui.coupon

import app.bookstore.model.BenefitsCard
import app.bookstore.model.CouponPopupInfo
import com.evbetor.app.DisposableViewModel
import com.chad.library.adapter.base.entity.SectionEntity
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.BenefitsDataRepository
import io.reactivex.Single
import resource.ComponentResource
import resource.EmptyState
import resource.ErrorState

/**
 * type 1 loads the valid coupon list; every other value loads the lost list. Both calls load
 * from the start (offset 0), 20 at a time.
 */
class CouponViewModel(private val benefitsRepository: BenefitsDataRepository, private val type: Int) : DisposableViewModel(5) {
    val dataSubject = io.reactivex.subjects.BehaviorSubject.create<ComponentResource<List<Record>>>()
    val stateSubject = io.reactivex.subjects.PublishSubject.create<CouponPopupInfo>()

    /** A coupon row, or a section header: "0" over the coupons in use, "1" over the unused ones. */
    class Record : SectionEntity<BenefitsCard> {
        constructor(isHeader: Boolean, header: String) : super(isHeader, header)
        constructor(card: BenefitsCard) : super(card)
    }

    fun loadCouponList() {
        if (type == 1) {
            requestList { benefitsRepository.validCouponList(0, 20) }
        } else {
            requestList { benefitsRepository.loseCouponList(0, 20) }
        }
    }

    /** The next page of the lost list, from the number of rows already shown. */
    fun requestLoseList(offset: Int) {
        requestList { benefitsRepository.loseCouponList(offset, 20) }
    }

    fun requestList(single: () -> Single<List<BenefitsCard>>) {
        val source = single()
        val mapped = source.map { cards -> toResult(cards) }
        val guarded = mapped.onErrorReturn {
            val error = ExceptionTransform.toResolvedError(it)
            ComponentResource(ErrorState(error.code, error.desc), null)
        }
        // Each result reaches observers only through dataSubject.
        val disposable = guarded.doOnSuccess { dataSubject.onNext(it) }.subscribe()
        addDisposable(disposable)
    }

    /**
     * The valid list is grouped: coupons in use (status 2) under header "0", then the unused ones
     * under header "1". The lost list keeps the server's order without headers.
     */
    private fun toResult(cards: List<BenefitsCard>): ComponentResource<List<Record>> {
        if (cards.isEmpty()) return ComponentResource(EmptyState, null)
        if (type != 1) return ComponentResource(cards.map { Record(it) })
        val records = ArrayList<Record>()
        val using = cards.filter { it.status == 2 }
        val unused = cards.filter { it.status != 2 }
        if (using.isNotEmpty()) {
            records.add(Record(true, "0"))
            using.mapTo(records) { Record(it) }
        }
        if (unused.isNotEmpty()) {
            records.add(Record(true, "1"))
            unused.mapTo(records) { Record(it) }
        }
        return ComponentResource(records)
    }

    /** Uses the coupon; the server's pop-up goes to stateSubject, a failure to dataSubject. */
    fun useCoupon(id: Int) {
        addDisposable(
            benefitsRepository.useCoupon(id)
                .map { it.data }
                .subscribe({ stateSubject.onNext(it) }, {
                    val error = ExceptionTransform.toResolvedError(it)
                    dataSubject.onNext(ComponentResource(ErrorState(error.code, error.desc), null))
                })
        )
    }

    fun dispose() {
        onCleared()
    }
}
