package com.evbetor.app.ui.reader.dialog

import app.bookstore.model.UserInfo2
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.BookDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import state.EmptyState
import state.LoadResult

/** Sends a gift to a book for the reward dialog and tells it the user's balance. */
class RewardViewModel(
    private val userRepo: UserDataRepository,
    private val bookRepo: BookDataRepository
) {
    /** One result per send: EmptyState when the gift went out, an ErrorState when it failed. */
    val rewardState: PublishSubject<LoadResult<Unit>> = PublishSubject.create()
    val userInfo: BehaviorSubject<UserInfo2> = BehaviorSubject.create()
    private val disposables = CompositeDisposable()

    fun requestUserInfo() {
        disposables.add(
            userRepo.getUserInfo()
                .subscribeOn(Schedulers.io())
                .map { UserInfo2(id = it.id, nick = it.nick, avatar = it.avatarUrl, email = it.email, coin = it.coin, premium = it.premium) }
                .subscribe({ UserInfoHandler(this).invoke(it) }, { })
        )
    }

    fun newReward(bookId: Int, prizeId: Int) {
        disposables.add(
            bookRepo.coreStore.network.api.rewardBook(bookId, prizeId)
                .compose(ExceptionTransform.transformer())
                .subscribeOn(Schedulers.io())
                .subscribe({ rewardState.onNext(LoadResult(EmptyState, null)) }, { NewRewardErrorHandler(this).invoke(it) })
        )
    }

    fun clear() {
        disposables.clear()
    }
}
