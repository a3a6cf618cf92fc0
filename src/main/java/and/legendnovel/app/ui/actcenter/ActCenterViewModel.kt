package and.legendnovel.app.ui.actcenter

import com.evbetor.app.DisposableViewModel
import com.elritix.data.BenefitsDataRepository
import io.reactivex.subjects.PublishSubject
import app.state.LoadResult

class ActCenterViewModel(
    val benefitsRepository: BenefitsDataRepository,
) : DisposableViewModel(5) {

    /**
     * 状态
     */
    val stateSubject = io.reactivex.subjects.BehaviorSubject.create<LoadResult<*>>()
    /**
     * 页数
     */
    private val offsetSubject = PublishSubject.create<String>()

    fun bindRequest() {
        // concatMap runs one request at a time, so results reach stateSubject in request order and
        // a refresh's page never comes before the page of a load-more asked for earlier.
        val disposable = offsetSubject
            .concatMapSingle(ActCenterViewModelRequestPage(this))
            .doOnNext(ActCenterViewModelStateObserver(this))
            .subscribe()
        addDisposable(disposable)
    }

    /**
     * Callers pass "0" for the first page.
     */
    fun requestPage(offset: String) {
        offsetSubject.onNext(offset)
    }
}
