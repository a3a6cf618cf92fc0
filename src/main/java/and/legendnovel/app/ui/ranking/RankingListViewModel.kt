package and.legendnovel.app.ui.ranking

import app.bookstore.model.RankingBook
import com.elritix.domain.model.Image
import com.elritix.data.RankDataRepository
import errors.toResolvedError
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

/** A load result of one ranking: loading, failed with a [message], or the ranking's books. */
class RankingListResult(val status: Status, val data: List<RankingBook>?, val message: String?) {
    enum class Status { LOADING, ERROR, SUCCESS }
}

/** The books of the ranking [type] in the reader's section, first page only. */
class RankingListViewModel(private val repository: RankDataRepository, private val type: String) {

    val disposables = CompositeDisposable()

    val mRankingList = BehaviorSubject.create<RankingListResult>()

    fun requestRankingList() {
        mRankingList.onNext(RankingListResult(RankingListResult.Status.LOADING, null, null))
        disposables.add(repository.listRankingBook(type, repository.coreStore.cache.section, 1, PAGE_SIZE)
            .map { model ->
                RankingListResult(RankingListResult.Status.SUCCESS, model.list.map {
                    RankingBook(it.bookId, it.name, it.bookCover?.let { c -> Image(vert = c.vert) }, it.intro, it.category, it.wordCount, it.status)
                }, null)
            }
            .onErrorReturn { RankingListResult(RankingListResult.Status.ERROR, null, it.toResolvedError().desc) }
            .subscribe(mRankingList::onNext, RankingListViewModelErrorHandler))
    }

    companion object {
        const val PAGE_SIZE = 50
    }
}
