package com.evbetor.app.ui.bookdetail.topfans

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.elritix.data.BookDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class TopFansViewModel(
    val bookId: Int,
    val bookRepo: BookDataRepository,
    val userRepo: UserDataRepository
) : ViewModel() {
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * PublishSubject keeps no last value, so a ranking or error sent before a view subscribes is
     * not replayed to it.
     */
    val rewardsSubject: PublishSubject<TopFansViewState> = PublishSubject.create()
    val loadingSubject: PublishSubject<Boolean> = PublishSubject.create()
    val errorSubject: PublishSubject<Throwable?> = PublishSubject.create()

    init {
        // Runs on creation, and getUserData also starts the ranking request, so both loads begin
        // together.
        getUserData()
    }

    @SuppressLint("CheckResult")
    fun getUserData() {
        requestBookRewardList()
        val bookReward = userRepo.getUserInfo()
            .doOnSuccess { userInfo ->
                val amounts = Bundle()
                // Index 0 holds gold, index 1 coupon.
                amounts.putIntArray("user_amount", intArrayOf(userInfo.gold, userInfo.coupon))
                amounts.putIntegerArrayList(
                    "user_can_be_amounts",
                    (userInfo.books.firstOrNull { it.bookId == bookId }
                        ?.detailAmounts
                        ?.split(",")
                        ?.map { Integer.parseInt(it) } ?: emptyList()) as? ArrayList<Int>
                        ?: arrayListOf<Int>()
                )
                val talks = ArrayList<String?>()
                if (userInfo.isSvip) {
                    talks.add(null)
                }
                if (userInfo.isBigVip) {
                    talks.add(null)
                }
                amounts.putStringArrayList("vip_limit_text", talks)
            }
            .subscribe()
        disposables.add(bookReward)
    }

    @SuppressLint("CheckResult")
    fun requestBookRewardList() {
        val bookReward = bookRepo.getBookRewardRanking(bookId)
            .doOnSuccess {
                rewardsSubject.onNext(it)
            }
            .doOnError {
                errorSubject.onNext(it)
            }
            .subscribe()
        disposables.add(bookReward)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing pending requests keeps late results from reaching the subjects after the model
        // is cleared.
        disposables.clear()
    }
}
