package and.legendnovel.app.ui.discover

import androidx.privacysandbox.ads.adservices.java.internal.a_2
import domain.ComponentResource
import domain.ComponentStateSuccess
import domain.ErrorState
import domain.SuccessState
import io.reactivex.subjects.PublishSubject
import app.bookstore.model.Genre2
import app.bookstore.model.RankingTabList
import io.reactivex.android.schedulers.AndroidSchedulers

class DiscoverListViewModel (

    private val historyRepository: HistoryRepository,
    private val settingRepository: SettingRepository,
    private val section: Int
) {

    val stateSubject = PublishSubject.create<ComponentResource<*>>()

    private val eventSubject = PublishSubject.create<ComponentResource<*>>()

    fun requestTypeLists() {

        // With a cached gender of 0 or 1 in section 1, genre types are loaded. Any other pair,
        // including every other section, loads the ranking tab list.
        when (getCachedGender() to section) {

            0 to 1 -> {
                // onErrorReturn turns failures into an ErrorState value, so the subscriber only
                // ever receives ComponentResource. Delivery is on the main thread.
                historyRepository.getGenre2Types(0,2).map(RequestGenreTypeListSubscribe1).onErrorReturn(RequestGenreTypeListSubscribe2)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(RequestGenreTypeListSubscribe3())
            }
            1 to 1 -> {
                historyRepository.getGenre2Types(1,2).map(RequestGenreTypeListSubscribe1).onErrorReturn(RequestGenreTypeListSubscribe2)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(RequestGenreTypeListSubscribe3())
            }
            else -> {
                historyRepository.requestRankingTypeList().map(
                    RequestRankingTypeListSubscribe1).onErrorReturn(RequestRankingTypeListSubscribe2)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(RequestRankingTypeListSubscribe3())
            }


        }

    }

    private object RequestGenreTypeListSubscribe1 : (List<Genre2>) -> ComponentResource<*> {
        override fun invoke(it: List<Genre2>): ComponentResource<*>{
            return ComponentResource(SuccessState, it)
        }
    }


    private object RequestGenreTypeListSubscribe2 : (Throwable) -> ComponentResource<*> {
        override fun invoke(it: Throwable): ComponentResource<*>{
            // Data is null on failure, so readers must check the state before using it.
            return ComponentResource(ErrorState(a_2.b(it, "it", it), a_2.p("desc", it)), null)
        }
    }

    private inner class RequestGenreTypeListSubscribe3 : (ComponentResource<*>) -> Unit {
        override fun invoke(it: ComponentResource<*>) {
            this@DiscoverListViewModel.eventSubject.onNext(it)
         }
    }

    private object RequestRankingTypeListSubscribe1 : (RankingTabList) -> ComponentResource<*> {
        override fun invoke(it: RankingTabList): ComponentResource<*> {
            // An empty tab list is reported as ComponentStateSuccess with null data rather than
            // SuccessState. This keeps the fragment from replacing its tabs with an empty set.
            return if (it.tabList.isEmpty()) {
                ComponentResource(ComponentStateSuccess, null)
            } else {
                ComponentResource(SuccessState, it.tabList)
            }
        }
    }

    private object RequestRankingTypeListSubscribe2 : (Throwable) -> ComponentResource<*> {
        override fun invoke(it: Throwable): ComponentResource<*>{
            return ComponentResource(ErrorState(a_2.b(it, "it", it), a_2.p("desc", it)), null)
        }
    }

    private inner class RequestRankingTypeListSubscribe3 : (ComponentResource<*>) -> Unit {
        override fun invoke(it: ComponentResource<*>) {
            this@DiscoverListViewModel.stateSubject.onNext(it)
        }
    }

}
