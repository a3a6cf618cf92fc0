/*
 * Feeds the audio home screen. On creation it loads the home page and the user's badge; later
 * calls load more recommendations or refresh the history. Each request is an Rx chain whose steps
 * are Function1Consumer wrappers around handler objects, several of which receive this view model.
 * requestHomeData emits LOADING on loadingSubject and then combines the store home data with the
 * read log. Every subscription goes into disposables, which onCleared clears.
 */
package com.dalravik.app.home

import androidx.lifecycle.ViewModel
import com.dalravik.app.audio.viewmodel.Function1Consumer
import com.dalravik.app.audio.viewmodel.Function2BiFunction
import com.elritix.data.StoreDataRepository
import com.elritix.data.UserDataRepository
import app.bookstore.model.AudioBookItem
import com.evbetor.app.injection.AppInjector
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.state.ComponentResource
import app.state.LoadingState2

class HomeViewModel(
    private val storeRepository: StoreDataRepository,
    private val pageType: Int
) : ViewModel() {
    private val disposables = CompositeDisposable()

    @kotlin.jvm.JvmField
    val loadingSubject: PublishSubject<ComponentResource<*>> = PublishSubject.create()

    @kotlin.jvm.JvmField
    val dataSubject: PublishSubject<List<AudioBookItem>> = PublishSubject.create()

    @kotlin.jvm.JvmField
    val messageSubject: PublishSubject<ComponentResource<*>> = PublishSubject.create()

    @kotlin.jvm.JvmField
    val historySubject: PublishSubject<List<app.bookstore.model.BookItem>> = PublishSubject.create()

    @kotlin.jvm.JvmField
    val recommendSubject: PublishSubject<resource.Resource<List<app.bookstore.model.RecommendItem>>> = PublishSubject.create()

    @kotlin.jvm.JvmField
    val badgeSubject: PublishSubject<Boolean> = PublishSubject.create()

    @kotlin.jvm.JvmField
    var loadingMore = false

    init {
        // Built only for the badge request and not kept as a field.
        val userRepository = UserDataRepository(AppInjector.coreStore)
        requestHomeData(false)

        val disposable: Disposable = userRepository
                .getUserBadge()
                .doOnSuccess(Function1Consumer(23, HomeViewModelUserBadge1(this)))
                .subscribe()
        disposables.add(disposable)
    }

    fun requestHomeData(forceUpdate: Boolean) {
        loadingSubject.onNext(ComponentResource(LoadingState2.LOADING, null))

        // Both Singles become Flowables so that combineLatest can pair them. It emits only after
        // each source has produced a value, so with single-shot sources it emits at most once.
        val homePage = storeRepository.getHomeData(5, forceUpdate, pageType).toFlowable()
        val history = requestReadLogList().toFlowable()
        val group = Flowable.combineLatest(homePage, history,
                Function2BiFunction(HomeViewModelRequest1, 1))
                .map(Function1Consumer(20, HomeViewModelRequest2))
                .onErrorReturn(Function1Consumer(21, HomeViewModelRequest3))
                .doOnNext(Function1Consumer(22, HomeViewModelRequest4(this)))
                .subscribe()

        disposables.add(group)
    }

    fun requestMoreRecommends(offset: Int) {
        // onErrorReturn comes before doOnSuccess, so the success handler runs for failed requests
        // too.
        val recommendRequest = storeRepository.getStoreMoreRecommend(offset, 5, "", 5)
            .map(Function1Consumer(27, HomeViewModelRecommendRequest1))
            .onErrorReturn(HomeViewModelRecommendRequest2)
            .doOnSuccess(Function1Consumer(19, HomeViewModelRecommendRequest3(this)))
            .subscribe()
        disposables.add(recommendRequest)
    }

    /**
     * Starts from the login flag so the flatMap handler receives it as input; the doOnSuccess step
     * runs for each subscriber, both in requestHomeData and in refreshHistory.
     */
    fun requestReadLogList() = Single.just(AppInjector.isLoggedIn())
        .flatMap(Function1Consumer(25, HomeViewModelReadLog1(this)))
        .doOnSuccess(Function1Consumer(26, HomeViewModelReadLog2(this)))

    /** Reloads the listening history shown at the top of the page. */
    fun refreshHistory() {
        // Empty callbacks drop the result and swallow any error; any effect comes from the
        // handlers inside requestReadLogList.
        disposables.add(requestReadLogList().subscribe({}, {}))
    }

    public override fun onCleared() {
        super.onCleared()
        // Disposes every tracked subscription, so no handler pushes into the subjects after the
        // view model is gone.
        disposables.clear()
    }
}
