/*
 * Loads ranking books page by page from RankDataRepository and reports each load through
 * resultSubject. requestRankingList stores the page and, for page 1, clears items and emits a
 * loading state. It then converts the repository model into a RankingBookList, passes that through
 * RankingListMapper, which is given this view model, and forwards the result to
 * RankingListStateForwarder along with PAGE_SIZE. Every subscription goes into disposables, and
 * onCleared clears them.
 */
package and.legendnovel.app.ui.discover.ranking

import androidx.lifecycle.ViewModel
import com.elritix.data.RankDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import app.bookstore.model.RankBook
import app.bookstore.model.RankingBookList
import com.elritix.domain.model.Image
import errors.toResolvedError
import loadstate.ErrorState
import loadstate.LoadResult
import loadstate.LoadingState

class RankingViewModel(val repository: RankDataRepository,val rankType:Int) : ViewModel() {

    /**
     * A PublishSubject delivers only results emitted after a subscriber attaches, so earlier
     * states, such as a page-1 loading state, are not replayed.
     */
    val resultSubject = PublishSubject.create<LoadResult<*>>()
    val disposables = CompositeDisposable()
    /**
     * Holds the entries gathered across pages. It is emptied only when page 1 is requested.
     */
    val items = mutableListOf<Any>()

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes any load still running, so no result reaches resultSubject after the
        // view model is cleared.
        disposables.clear()
    }

    /**
     * This page is recorded when a request starts. RankingRefreshListener reads it to ask for page
     * + 1.
     */
    var page = 1

    /**
     * Loads one page of the ranking rankId in the section rankType. Page 1 starts the list anew
     * (LoadingState first); later pages add to the books loaded so far.
     */
    fun requestRankingList(rankId: Int, page: Int) {
        this.page = page
        if (page == 1) {
            items.clear()
            resultSubject.onNext(LoadResult(LoadingState, null))
        }
        disposables.add(
            repository.listRankingBook(rankId.toString(), rankType, page, PAGE_SIZE)
                .map { model ->
                    RankingBookList(ArrayList(model.list.map {
                        // From the cover, only the vert field is copied into the new Image, and a
                        // null cover stays null.
                        RankBook(it.bookId, it.sectionId, it.name, it.wordCount, it.status, it.intro, it.category,
                            it.bookCover?.let { c -> Image(vert = c.vert) }, it.subCategory, it.bookTags, it.shortIntro,
                            it.authorName, it.score, it.totalPv, it.vipBookLabel, it.dataId, it.rankGroupId, it.rankType,
                            it.sourceTotalPv, it.traceId)
                    }), model.rankTypeTitle)
                }
                .map(RankingListMapper(this))
                .onErrorReturn {
                    // Errors become an ErrorState result instead of ending the stream with an
                    // error, so the forwarder also receives failures.
                    val error = it.toResolvedError()
                    LoadResult(ErrorState(error.code, error.desc), null)
                }
                .subscribe(RankingListStateForwarder(this, PAGE_SIZE), {})
        )
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
