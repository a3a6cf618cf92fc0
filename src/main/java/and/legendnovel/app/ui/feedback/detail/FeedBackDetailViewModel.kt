/*
 * Loads the feedback detail list for one feedId, maps it with FeedListMapper and hands the result
 * to FeedListResultPublisher, which gets this view model.
 */
package and.legendnovel.app.ui.feedback.detail

import app.state.ErrorState
import com.evbetor.app.DisposableViewModel
import com.elritix.data.UserDataRepository
import domain.ComponentResource
import errors.toResolvedError
import io.reactivex.subjects.PublishSubject

class FeedBackDetailViewModel(
    private val repository: UserDataRepository,
    val feedId: Int
) : DisposableViewModel(5) {

    /**
     * A PublishSubject delivers only results emitted after a subscriber joins.
     */
    val subject: PublishSubject<ComponentResource<*>> = PublishSubject.create()

    /**
     * Errors become an ErrorState result, so the subject never gets onError and keeps serving
     * later requests.
     */
    fun requestFeedListList() {
        val list = repository.getFeedDetailList(feedId)
            .map(FeedListMapper)
            .onErrorReturn { e -> e.toResolvedError().let { ComponentResource(ErrorState(it.code, it.desc), null) } }
            .doOnSuccess(FeedListResultPublisher(this))
            .subscribe()
        // Each call adds another subscription; earlier ones are not cancelled here.
        addDisposable(list)
    }
}
