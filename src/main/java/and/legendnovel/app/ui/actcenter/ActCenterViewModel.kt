package and.legendnovel.app.ui.actcenter

import com.bumptech.glide.load.engine.bitmap_recycle.a_2
import com.elritix.data.BenefitsDataRepository
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.PublishSubject as f_2

class ActCenterViewModel(
    private val benefitsRepository: BenefitsDataRepository,
) : a_2(5) {

    /**
     * 状态
     */
    val stateSubject = PublishSubject.create<ListState>()
    /**
     * 页数
     */
    private val offsetSubject = f_2.create<String>()

    fun bindRequest() {
        // flatMap keeps every request running, so results reach stateSubject in arrival order, not
        // request order.
        val disposable = offsetSubject
            .flatMap { offset -> benefitsRepository.getActCenterList(offset) }
            .doOnNext { stateSubject.onNext(it) }
            .subscribe()
        J(disposable)
    }

    /**
     * Callers pass "0" for the first page.
     */
    fun requestPage(offset: String) {
        offsetSubject.onNext(offset)
    }
}
