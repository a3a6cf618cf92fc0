package com.dalravik.app.home

import and.legendnovel.app.ErrorReturnFunction
import androidx.lifecycle.ViewModel
import com.dalravik.app.audio.viewmodel.Function1Consumer
import com.dalravik.app.audio.viewmodel.Function2BiFunction
import com.elritix.data.NotificationViewModel
import com.elritix.data.StoreRecommendRepository
import com.elritix.data.UserDataRepository
import injection.coreStore
import injection.isLogin
import injection.provideNotificationViewModel
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.state.ComponentResource
import app.state.LoadingState2

/**
 * Subjects are JvmField so Java callers read them as plain fields.
 */
class HomeViewModel(
    private val storeRepository: StoreRecommendRepository,
    private val pageType: Int
) : ViewModel() {
    private val disposables = CompositeDisposable()

    @kotlin.jvm.JvmField
    val loadingSubject: PublishSubject<ComponentResource<*>> = PublishSubject.create()

    @kotlin.jvm.JvmField
    val dataSubject: PublishSubject<ComponentResource<*>> = PublishSubject.create()

    /**
     * A BehaviorSubject replays the last home page to late subscribers; the PublishSubjects only
     * deliver events emitted after subscribing.
     */
    @kotlin.jvm.JvmField
    val messageSubject = BehaviorSubject.create<HomePage>()

    @kotlin.jvm.JvmField
    val readLogSubject: PublishSubject<List<ReadLog>> = PublishSubject.create()

    @kotlin.jvm.JvmField
    val badgeSubject: PublishSubject<Boolean> = PublishSubject.create()

    private val badgeStore: NotificationViewModel = provideNotificationViewModel()

    @kotlin.jvm.JvmField
    var loadingMore = false

    /**
     * Home data and the user badge are both requested as soon as the view model is created.
     */
    init {
        val userRepository = UserDataRepository(coreStore)
        requestHomeData(false)

        val disposable: Disposable = userRepository
                .getUserBadge()
                .doOnSuccess(Function1Consumer(23, HomeViewModelUserBadge1(this)))
                .subscribe()
        disposables.add(disposable)
    }

    fun requestHomeData(forceUpdate: Boolean) {
        // LOADING is emitted before the request starts so observers can show progress.
        loadingSubject.onNext(ComponentResource(LoadingState2.LOADING, null))

        val homePage = storeRepository.getRecommends(5, forceUpdate, pageType)
        val history = requestReadLogList().toFlowable()
        // combineLatest emits only after both recommends and history have produced a value, then
        // again whenever either one changes.
        val group = Flowable.combineLatest(homePage, history,
                Function2BiFunction(HomeViewModelRequest1, 1))
                .map(Function1Consumer(20, HomeViewModelRequest2))
                .onErrorReturn(Function1Consumer(21, HomeViewModelRequest3))
                .doOnNext(Function1Consumer(22, HomeViewModelRequest4(this)))
                .subscribe()

        disposables.add(group)
    }

    fun requestMoreRecommends(offset: Int) {
        val recommendRequest = storeRepository.getMoreRecommends(offset, 5)
            .map(Function1Consumer(27, HomeViewModelRecommendRequest1))
            .onErrorReturn(ErrorReturnFunction(23))
            .doOnSuccess(Function1Consumer(19, HomeViewModelRecommendRequest3(this)))
            .subscribe()
        disposables.add(recommendRequest)
    }

    /**
     * isLogin() is read when this method is called, not when the Single is subscribed.
     */
    fun requestReadLogList() = Single.just(isLogin())
        .flatMap(Function1Consumer(25, HomeViewModelReadLog1(this)))
        .doOnSuccess(Function1Consumer(26, HomeViewModelReadLog2(this)))

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
