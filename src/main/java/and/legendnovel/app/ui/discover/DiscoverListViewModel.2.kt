/*
 * Loads two lists for one category (categoryId may be null) and publishes each outcome as a
 * LoadResult. Ranking tabs go to stateSubject, preceded by a LOADING result, and genres go to
 * eventSubject. Both subscriptions are registered with addDisposable.
 */
package and.legendnovel.app.ui.discover

import com.elritix.data.RankDataRepository
import com.elritix.data.RecommendDataRepository
import io.reactivex.subjects.c_2
import state.LoadResult
import state.LoadingState2
import com.evbetor.app.DisposableViewModel

class DiscoverListViewModel(
    private val rankRepository: RankDataRepository,
    private val recommendRepository: RecommendDataRepository,
    private val categoryId: Int?
) : DisposableViewModel(5) {
    val eventSubject: c_2<LoadResult> = c_2.create()
    val stateSubject: c_2<LoadResult> = c_2.create()

    // Loads the ranking types and the genre types of the category.
    fun requestTypeLists() {
        stateSubject.onNext(LoadResult(LoadingState2.LOADING, null))
        addDisposable(rankRepository.listRankingTabWithCache(categoryId)
                .map {
                    LoadResult(LoadingState2.SUCCESS, it)
                }
                .onErrorReturn {
                    LoadResult(LoadingState2.ERROR, null)
                }
                .doOnNext {
                    stateSubject.onNext(it)
                }
                .subscribe())

        addDisposable(recommendRepository.getGenre(categoryId)
                .map {
                    LoadResult(LoadingState2.SUCCESS, it)
                }
                .onErrorReturn {
                    // Genres get the same treatment, so a failed genre load arrives on
                    // eventSubject as an ERROR result with null data.
                    LoadResult(LoadingState2.ERROR, null)
                }
                .subscribe {
                    eventSubject.onNext(it)
                })
    }
}
