/*
 * Bundles five unrelated callbacks into one RxJava Action. The constructor fixes a target object
 * and an index, and run() casts the target to the type that index expects before calling into it.
 * Cases 1 and 3 clear search history, and case 2 pushes a success LoadResult into a refresh
 * subject.
 */
package and.legendnovel.app.ui.bookshelf.folder

import com.dalravik.app.search.AudioSearchHintViewModel
import com.evbetor.app.ui.bookdetail.BookDetailViewModel
import com.evbetor.app.ui.search.SearchViewModel
import com.evbetor.app.ui.splash.SplashActivity
import io.reactivex.functions.Action
import state.LoadResult
import state.SuccessState

class ActionRunnable(
    val target: Any?,
    val caseIndex: Int
) : Action {
    override fun run() {
        // Any index outside 0 to 3, negative ones too, falls to the SplashActivity branch. A null
        // target or one of the wrong type throws at its cast.
        when (caseIndex) {
            0 -> {
                (target as FolderViewModel2).hasMore = true
            }
            1 -> {
                (target as AudioSearchHintViewModel).mRepository.clearSearchHistory()
            }
            2 -> {
                (target as BookDetailViewModel).refreshSubject.onNext(LoadResult(SuccessState.SUCCESS, 0))
            }
            3 -> {
                (target as SearchViewModel).repository.clearSearchHistory()
            }
            else -> {
                (target as SplashActivity).navigateToNext()
            }
        }
    }
}
