package com.evbetor.app.ui

import androidx.lifecycle.ViewModel
import app.bookstore.model.UserCenterInfo
import com.evbetor.app.injection.AppInjector
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableSharedFlow

class MainViewModel() : ViewModel() {
    private val userRepository = AppInjector.createAccountRepository()
    private val commonRepository = AppInjector.createRecommendRepository()
    private val disposables = CompositeDisposable()
    /** The account page's hints and badges, asked for again whenever the signed-in user changes. */
    internal val userInfoSubject: BehaviorSubject<UserCenterInfo> = BehaviorSubject.create()
    /** How many shelf books have new chapters (the shelf tab's badge). */
    internal val badgeSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    internal val tabSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    internal val stateSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    /** The last answer of the update check, replayed to later subscribers. */
    internal val updateSubject: BehaviorSubject<resource.Resource<app.bookstore.model.UpdateInfo>> = BehaviorSubject.create()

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
        requestUserBadge()
        // Subscribed only for its side effects; no result is read here.
        disposables.add(rankRepo.listRankingTypeWithCache(null).subscribe({}, {}))
        observeBookSelfUpdateStateCount()

        // The shared store emits the signed-in user's id (0 for none) at once and on each change;
        // a sign-in or sign-out asks for the badges again.
        disposables.add(userRepository.coreStore.getSharedStore().skip(1).subscribe({
            requestUserBadge()
        }, {}))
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
                badgeSubject.onNext(it)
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
        val disposable = userRepository.getUserCenterInfo()
            .subscribe({ userInfoSubject.onNext(it) }, {})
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
