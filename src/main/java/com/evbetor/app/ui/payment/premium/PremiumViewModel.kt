package com.evbetor.app.ui.payment.premium

import com.evbetor.app.ui.authorization.ErrorResultMapper
import com.elritix.data.AccountDetailRepository
import com.elritix.data.UserDataRepository
import je.LoadResult

class PremiumViewModel(
    val userRepository: UserDataRepository,
    val repository: AccountDetailRepository,
) : com.bumptech.glide.load.engine.bitmap_recycle.a_2(5) {
    /**
     * Stays false until a current-list page arrives. Each page overwrites it, so an empty later
     * page sets it back to false. onRefresh uses it to pick which list to reload.
     */
    var hasPremiumList: Boolean = false
    val disposables = io.reactivex.disposables.CompositeDisposable()
    val refreshSubject: io.reactivex.subjects.BehaviorSubject<Any?> =
        io.reactivex.subjects.BehaviorSubject.create()
    val listSubject: io.reactivex.subjects.BehaviorSubject<Any?> =
        io.reactivex.subjects.BehaviorSubject.create()
    val loadStateSubject: io.reactivex.subjects.BehaviorSubject<Any?> =
        io.reactivex.subjects.BehaviorSubject.create()

    fun requestUserInfo() {
        // The current premium list also restarts from offset 0 on every user refresh.
        requestPremiumList(0)
        val disposable = userRepository.rxUser().doOnNext(DelegatingFunction(7) { user -> refreshSubject.onNext(user) }).subscribe()
        J(disposable)
    }

    fun requestOldPremiumList(offset: Int) {
        val mapped = repository.listOldPremiumLog(offset).map(DelegatingFunction(5) { records -> LoadResult(records) })
        val withErrors = mapped.onErrorReturn(ErrorResultMapper(23))
        // Old-list results go to the same listSubject as current-list results, so observers get
        // both on one stream.
        val subscribe = withErrors.doOnSuccess(DelegatingFunction(6) { result -> listSubject.onNext(result) }).subscribe()
        disposables.add(subscribe)
    }

    fun requestPremiumList(offset: Int) {
        val mapped = repository.listPremiumLog(offset).map(DelegatingFunction(8) { records ->
                hasPremiumList = (records as List<*>).isNotEmpty()
                LoadResult(records)
            })
        val withErrors = mapped.onErrorReturn(ErrorResultMapper(24))
        val subscribe = withErrors.doOnSuccess(DelegatingFunction(9) { result -> listSubject.onNext(result) }).subscribe()
        disposables.add(subscribe)
    }
}
