/*
 * Feeds the account center screen with the signed-in user and balance, a menu of action items and
 * an activity operation list, each pushed to its own subject. Requests made through addDisposable
 * are released by clearDisposables. The menu request lives in a separate CompositeDisposable so
 * that it can be replaced, and clear() releases both. Construction already subscribes the balance
 * chain and requests the operation list. operationSubject is a PublishSubject, so a subscriber
 * that attaches after the answer arrives misses it.
 */
package com.evbetor.app.ui.accountcenter

import app.bookstore.model.ActItemModel
import app.bookstore.model.ActOperationList
import app.bookstore.model.UserInfo
import app.dispatch.ActOperationMapper
import com.elritix.data.BenefitsDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import com.evbetor.app.DisposableViewModel

class AccountCenterViewModel(
    val userRepository: UserDataRepository,
    private val benefitsRepository: BenefitsDataRepository,
) : DisposableViewModel(5) {

    val motionSubject = PublishSubject.create<List<ActItemModel>>()
    /**
     * Each value pushed here asks for the signed-in user (and so the balance) again.
     */
    val balanceSubject = BehaviorSubject.create<Int>()
    /** The signed-in user, with the balance. */
    val actionSubject = BehaviorSubject.create<UserInfo>()
    private val disposables = CompositeDisposable()
    val operationSubject = PublishSubject.create<ActOperationList>()
    private var menuSubscription: Disposable? = null

    init {
        // Users with an id of zero or less are skipped. onErrorComplete turns a failed fetch into
        // no value, so one error doesn't end the chain and later pushes to balanceSubject still
        // refresh the user.
        addDisposable(
            balanceSubject
                .filter { userRepository.getUserId() > 0 }
                .flatMapMaybe { userRepository.getUserInfo().toMaybe().onErrorComplete() }
                .map { UserInfo(id = it.id, nick = it.nick, avatar = it.avatarUrl, email = it.email, coin = it.coin, premium = it.premium, chargeTicket = it.premium) }
                .subscribe({ actionSubject.onNext(it) }, {})
        )
        requestActOperation()
    }

    fun loadUserCenterMotionMenu() {
        // CompositeDisposable.remove also disposes the old request, so a slow earlier menu answer
        // can't arrive after a newer one.
        menuSubscription?.also {
            disposables.remove(it)
        }
        menuSubscription = userRepository.getUserCenterMotionMenu(false)
            .map { menus -> menus.map { ActItemModel(id = it.id, title = it.name, imageUrl = it.icon, url = it.url, status = it.status, type = it.type) } }
            .subscribe({ motionSubject.onNext(it) }, {})
            .also {
                disposables.add(it)
            }
    }

    fun requestActOperation() {
        val subscribe = benefitsRepository.requestActOperation(19)
            .subscribe({ model ->
                operationSubject.onNext(ActOperationList(ArrayList(model.list.map(ActOperationMapper::toActOperation)), model.total))
            }, {})
        addDisposable(subscribe)
    }

    /**
     * Cancels the menu request as well as everything tracked by addDisposable.
     */
    fun clear() {
        disposables.clear()
        clearDisposables()
    }
}
