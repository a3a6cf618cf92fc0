/*
 * Loads the user's premium balance and two paged premium grant lists, publishing each to a
 * BehaviorSubject so late subscribers get the latest value. Both list requests run through page,
 * which turns records into PremiumBook2 rows, an empty state or an error state, so list failures
 * arrive as values rather than as onError. requestPremiumList also records whether the current
 * list had entries, which the refresh listener reads.
 */
package com.evbetor.app.ui.payment.premium

import app.bookstore.model.PremiumBook2
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.AccountDetailRepository
import com.elritix.data.UserDataRepository
import com.elritix.data.network.model.PremiumModel
import com.elritix.domain.model.Balance
import io.reactivex.Single
import resource.EmptyState
import resource.ErrorState
import resource.LoadResult
import com.evbetor.app.DisposableViewModel

class PremiumViewModel(
    val userRepository: UserDataRepository,
    val repository: AccountDetailRepository,
) : DisposableViewModel(5) {
    /**
     * Set only by a successful current-list fetch; a failed fetch leaves the previous value.
     */
    var hasPremiumList: Boolean = false
    val disposables = io.reactivex.disposables.CompositeDisposable()
    /** The premium balances shown above the list. */
    val refresh: io.reactivex.subjects.BehaviorSubject<Balance> = io.reactivex.subjects.BehaviorSubject.create()
    /** Pages of the older premium list. */
    val list: io.reactivex.subjects.BehaviorSubject<LoadResult<List<PremiumBook2>>> =
        io.reactivex.subjects.BehaviorSubject.create()
    /** Pages of the current premium list. */
    val loadState: io.reactivex.subjects.BehaviorSubject<LoadResult<List<PremiumBook2>>> =
        io.reactivex.subjects.BehaviorSubject.create()

    fun requestUserInfo() {
        requestPremiumList(0)
        // Balance errors are swallowed by the empty handler, so refresh keeps its last value.
        val disposable = userRepository.getUserInfo()
            .subscribe({ user -> refresh.onNext(Balance(user.coin, user.premium)) }, {})
        addDisposable(disposable)
    }

    fun requestOldPremiumList(offset: Int) {
        // Old-list results go to list, the current list's to loadState.
        disposables.add(page(repository.listOldPremiumLog(offset)).subscribe { result -> list.onNext(result) })
    }

    fun requestPremiumList(offset: Int) {
        // hasPremiumList is set from the raw records before mapping, so an empty page sets it
        // false.
        disposables.add(
            page(repository.listPremiumLog(offset).doOnSuccess { records -> hasPremiumList = records.isNotEmpty() })
                .subscribe { result -> loadState.onNext(result) }
        )
    }

    /** A page of grants: empty, the grants, or the failure. */
    private fun page(source: Single<List<PremiumModel>>): Single<LoadResult<List<PremiumBook2>>> =
        source.map<LoadResult<List<PremiumBook2>>> { records ->
            if (records.isEmpty()) LoadResult(EmptyState, null) else LoadResult(records.map {
                // An empty book name falls back to the description as the title.
                PremiumBook2(
                    it.id, it.bookName.ifEmpty { it.desc }, it.premiumCoin, it.premiumRemain, it.premiumCreate,
                    it.premiumEnd, it.status, it.desc, it.buttonText, it.action
                )
            })
        }.onErrorReturn {
            val error = ExceptionTransform.toResolvedError(it)
            LoadResult(ErrorState(error.code, error.desc), null)
        }

    /**
     * List requests are cleared here; the balance request was added through addDisposable instead.
     */
    fun dispose() {
        disposables.clear()
        onCleared()
    }
}
