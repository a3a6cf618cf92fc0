/*
 * Loads one page of feedback and publishes it on subject as a LoadResult. An empty list becomes
 * EmptyState with null data, and a non-empty list becomes SuccessState carrying the list. Errors
 * are converted into a LoadResult by MultiDispatcher(11) instead of reaching the subscriber.
 */
package and.legendnovel.app.ui.feedback.user

import and.legendnovel.app.MultiDispatcher
import and.legendnovel.app.ui.discover.genre.more.Function1Adapter
import com.evbetor.app.DisposableViewModel
import com.elritix.data.UserDataRepository
import io.reactivex.subjects.BehaviorSubject
import domain.EmptyState
import domain.LoadResult
import domain.SuccessState

class UserFeedBackViewModel(private val repository: UserDataRepository) :
    DisposableViewModel(5) {

    val subject: BehaviorSubject<LoadResult<*>> =
        BehaviorSubject.create()

    fun requestFeedList(start: Int) {
        // Map the page to a result state, recover from errors, then publish the result.
        val mapped = repository.getUserFeedList(start).map(Function1Adapter(12) { feeds ->
                if ((feeds as List<*>).isEmpty()) LoadResult(EmptyState, null) else LoadResult(SuccessState, feeds)
            })
        val recovered = mapped.onErrorReturn { MultiDispatcher(11).apply(it) as LoadResult<*> }
        // Registered through addDisposable, and the fragment calls clearDisposables in
        // onDestroyView.
        addDisposable(recovered.doOnSuccess(Function1Adapter(13) { subject.onNext(it as LoadResult<*>) }).subscribe())
    }
}
