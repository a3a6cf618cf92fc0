/*
 * Loads one topic's recommendation data through the repository and publishes each state on
 * dataSubject for the screen to observe. requestHomeData first emits a loading result and then the
 * single success or error result of the request. Errors never reach the subscriber, because they
 * are turned into an error result first. The subscription is handed to the disposable base.
 */
package and.legendnovel.app.ui.recommend

import errors.toResolvedError
import state.ErrorState
import state.LoadResult
import state.LoadingState
import state.SuccessState
import com.elritix.data.RecommendDataRepository
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import com.evbetor.app.DisposableViewModel

class TopicRecommendViewModel(val storeRepository: RecommendDataRepository, val id: String) :
    DisposableViewModel(5) {

    /**
     * The subject keeps its latest result, so a new observer gets the current state at once.
     */
    val dataSubject: BehaviorSubject<LoadResult<*>> = BehaviorSubject.create()

    init {
        PublishSubject.create<Any>()
    }

    fun requestHomeData() {
        val request = storeRepository.getTopicRecommend(id, null)
        val mapped = request.map { response: Any -> LoadResult(SuccessState, response) }
        // failures are replaced by an error result before the result is published
        val recovered = mapped.onErrorReturn {
            val error = it.toResolvedError()
            LoadResult(ErrorState(error.code, error.desc), null)
        }
        // Loading is published before the subscription starts, so observers see it before any
        // result.
        dataSubject.onNext(LoadResult(LoadingState, null))
        addDisposable(
            recovered.doOnSuccess { result -> dataSubject.onNext(result) }.subscribe()
        )
    }
}
