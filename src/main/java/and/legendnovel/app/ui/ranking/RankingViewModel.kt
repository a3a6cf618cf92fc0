package and.legendnovel.app.ui.ranking

import app.state.ComponentResource
import app.state.ErrorState
import app.state.SuccessState
import com.elritix.data.RankDataRepository
import errors.toResolvedError
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

/** A ranking type of the ranking page: its [type] (the ranking's id) and [title]. */
data class RankingType(val type: String, val title: String)

/**
 * The ranking types of the reader's section. [mRankingType] keeps the last result, so a view that
 * subscribes after the request still gets it.
 */
class RankingViewModel(private val repository: RankDataRepository) {

    val disposables = CompositeDisposable()

    val mRankingType = BehaviorSubject.create<ComponentResource<List<RankingType>>>()

    fun requestRankingType() {
        disposables.add(repository.listRankingTypeWithCache(repository.coreStore.cache.section)
            .map { names -> ComponentResource(SuccessState, names.map { RankingType(it.id.toString(), it.name) }) }
            .onErrorReturn { val e = it.toResolvedError(); ComponentResource(ErrorState(e.code, e.desc), null) }
            .subscribe(mRankingType::onNext, RankingListViewModelErrorHandler))
    }
}
