package com.evbetor.app.ui

import androidx.lifecycle.ViewModel
import com.evbetor.app.injection.AppInjector
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableSharedFlow

class MainViewModel() : ViewModel() {
    private val userRepository = AppInjector.createAccountRepository()
    private val commonRepository = AppInjector.createRecommendRepository()
    private val disposables = CompositeDisposable()
    internal val userInfoSubject: BehaviorSubject<User> = BehaviorSubject.create()
    internal val badgeSubject: BehaviorSubject<List<BadgeInfo>> = BehaviorSubject.create()
    internal val tabSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    internal val stateSubject: BehaviorSubject<Int> = BehaviorSubject.create()

    private val bookSelfUpdateRepository = AppInjector.createShelfStore()
    private var selfUpdateStateCount = AppInjector.getCoreStoreCount()
    private val selfUpdateDisposables = CompositeDisposable()
    /**
     * A replay of 1 lets a collector that subscribes later still receive the last emitted value.
     */
    internal val waitingNetworkFlow = MutableSharedFlow<Boolean>(1)

    internal val tabNames = arrayOf("bookshelf", "recommend", "audio", "discover", "user")

    /**
     * The index of the tab to show; the main fragment selects its bottom navigation item. A replay
     * of 1 keeps a choice made before the fragment's view exists.
     */
    internal val sharedFlow = MutableSharedFlow<Int>(1)

    fun selectTab(tag: String) {
        sharedFlow.tryEmit(tabNames.indexOf(tag))
    }

    init {
        val rankRepo = AppInjector.createHistoryRepository()
        // Each successful user result is stored in Config.user; failed results leave it unchanged.
        disposables.add(userRepository.rxUser().doOnNext { user ->
            user.getOrNull()?.let {
                Config.user = it
            }
        }.subscribe())
        requestUserBadge()
        // Subscribed only for its side effects; no result is read here.
        disposables.add(rankRepo.listRankingTypeWithCache(null).subscribe())
        observeBookSelfUpdateStateCount()

        // Every failed user result triggers another badge request.
        disposables.add(userRepository.rxUser().doOnNext {
            if (!it.isSuccess) {
                requestUserBadge()
            }
        }.subscribe())
    }

    /**
     * True shows the bottom navigation, false hides it (the shelf's manager mode).
     */
    internal val tabSelectSubject = PublishSubject.create<Boolean>()
    internal val tabSelectObservable = tabSelectSubject.hide()

    /**
     * Whenever the count changes, this resubscribes with the new count as the baseline, and
     * clearing drops the previous subscription so only one stays active.
     */
    private fun observeBookSelfUpdateStateCount() {
        val subscribe = bookSelfUpdateRepository.countUpdatedBooks(selfUpdateStateCount)
            .doOnNext {
                // An unchanged count is ignored, so it never triggers another resubscription.
                if (selfUpdateStateCount == it) return@doOnNext
                selfUpdateStateCount = it
                observeBookSelfUpdateStateCount()
            }
            .subscribe()
        // Only the latest count subscription is kept alive
        selfUpdateDisposables.clear()
        selfUpdateDisposables.add(subscribe)
    }

    private fun requestUserBadge() {
        val disposable = userRepository.getUserBadgeV3()
            .doOnSuccess { badgeSubject.onNext(it) }
            .subscribe()
        disposables.add(disposable)
    }

    /**
     * Both containers are cleared, so no subscription outlives the view model.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        selfUpdateDisposables.clear()
    }
}
