/*
 * Loads the data behind the discover tab list for one section and publishes it as
 * ComponentResource values. requestTypeLists picks the source from the cached section value paired
 * with this section. It fetches either genres from RecommendDataRepository or ranking tabs from
 * RankDataRepository. Each stream is mapped to a success resource and turned into an ErrorState
 * resource on failure, so it ends without an error. The result is delivered on the main thread to
 * a subject, and each subscription is registered through addDisposable.
 */
package and.legendnovel.app.ui.discover

import com.elritix.data.RankDataRepository
import com.elritix.data.RecommendDataRepository
import com.elritix.data.network.model.RankingTabListModel
import errors.toResolvedError
import domain.ComponentResource
import domain.ComponentStateSuccess
import domain.ErrorState
import domain.SuccessState
import io.reactivex.subjects.PublishSubject
import app.bookstore.model.RankingSelect
import app.bookstore.model.RankingTab
import io.reactivex.android.schedulers.AndroidSchedulers
import com.evbetor.app.DisposableViewModel

class DiscoverListViewModel (

    private val historyRepository: RankDataRepository,
    private val settingRepository: RecommendDataRepository,
    private val section: Int
) : DisposableViewModel(5) {

    /** The ranking types of the section, as a list of RankingTab. */
    val stateSubject = PublishSubject.create<ComponentResource<*>>()

    /** The genres of the section. */
    private val eventSubject = PublishSubject.create<ComponentResource<*>>()

    fun requestTypeLists() {

        // Pairs compare by value: a cached 0 or 1 with section 1 loads genres to eventSubject,
        // while a cached 2 with section 1, or any cached value with section 2, loads ranking tabs
        // to stateSubject.
        when (getCachedGender() to section) {

            0 to 1 -> {
                addDisposable(settingRepository.getGenre(section).map(RequestGenreTypeListSubscribe1).onErrorReturn(RequestGenreTypeListSubscribe2)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(RequestGenreTypeListSubscribe3()))
            }
            1 to 1 -> {
                addDisposable(settingRepository.getGenre(section).map(RequestGenreTypeListSubscribe1).onErrorReturn(RequestGenreTypeListSubscribe2)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(RequestGenreTypeListSubscribe3()))
            }
            else -> {
                addDisposable(historyRepository.listRankingTabWithCache(section).map(
                    RequestRankingTypeListSubscribe1).onErrorReturn(RequestRankingTypeListSubscribe2)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(RequestRankingTypeListSubscribe3()))
            }


        }

    }

    /** The gender chosen at the first start, kept as the section (1 woman, 2 man); 0 before a choice. */
    private fun getCachedGender(): Int = settingRepository.coreStore.cache.section

    /**
     * Wraps whatever the genre call returns as SuccessState data without checking its type.
     */
    private object RequestGenreTypeListSubscribe1 : (Any) -> ComponentResource<*> {
        override fun invoke(it: Any): ComponentResource<*>{
            return ComponentResource(SuccessState, it)
        }
    }


    /**
     * Converts the failure to its resolved code and description, so subscribers get an ErrorState
     * with null data.
     */
    private object RequestGenreTypeListSubscribe2 : (Throwable) -> ComponentResource<*> {
        override fun invoke(it: Throwable): ComponentResource<*>{
            val error = it.toResolvedError()
            return ComponentResource(ErrorState(error.code, error.desc), null)
        }
    }

    /**
     * Declared inner to reach the enclosing eventSubject; the mapping objects need no such access.
     */
    private inner class RequestGenreTypeListSubscribe3 : (ComponentResource<*>) -> Unit {
        override fun invoke(it: ComponentResource<*>) {
            this@DiscoverListViewModel.eventSubject.onNext(it)
         }
    }

    private object RequestRankingTypeListSubscribe1 : (RankingTabListModel) -> ComponentResource<*> {
        override fun invoke(it: RankingTabListModel): ComponentResource<*> {
            // Copies each network tab and its select entries into RankingTab and RankingSelect,
            // keeping the select order in an ArrayList.
            val tabList = it.list.map { tab ->
                RankingTab(tab.rankType, tab.icon, ArrayList(tab.rankingSelectList.map { RankingSelect(it.rankId, it.rankTitle, it.dataType) }),
                    tab.rankTypeId, tab.rankTypeTitle)
            }
            // An empty list is sent as ComponentStateSuccess with null data, which the fragment's
            // setTabData skips since it reacts only to SuccessState.
            return if (tabList.isEmpty()) {
                ComponentResource(ComponentStateSuccess, null)
            } else {
                ComponentResource(SuccessState, tabList)
            }
        }
    }

    private object RequestRankingTypeListSubscribe2 : (Throwable) -> ComponentResource<*> {
        override fun invoke(it: Throwable): ComponentResource<*>{
            val error = it.toResolvedError()
            return ComponentResource(ErrorState(error.code, error.desc), null)
        }
    }

    private inner class RequestRankingTypeListSubscribe3 : (ComponentResource<*>) -> Unit {
        override fun invoke(it: ComponentResource<*>) {
            this@DiscoverListViewModel.stateSubject.onNext(it)
        }
    }

}
