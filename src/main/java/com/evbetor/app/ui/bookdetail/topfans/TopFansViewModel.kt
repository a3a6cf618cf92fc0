package com.evbetor.app.ui.bookdetail.topfans

import app.bookstore.model.BookReward
import app.bookstore.model.User
import com.evbetor.app.common.config.PageState
import androidx.lifecycle.ViewModel
import com.elritix.data.BookDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class TopFansViewModel(
    val bookId: Int,
    val bookRepo: BookDataRepository,
    val userRepo: UserDataRepository
) : ViewModel() {
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * BehaviorSubject keeps the last ranking and state, so the first load, which init starts
     * before the view subscribes, still reaches it.
     */
    val rewardsSubject: BehaviorSubject<List<BookReward>> = BehaviorSubject.create()
    val loadingSubject: BehaviorSubject<PageState> = BehaviorSubject.create()
    val errorSubject: PublishSubject<Throwable?> = PublishSubject.create()
    /** The logged-in reader, for the footer with their own place. */
    val userInfoSubject: BehaviorSubject<User> = BehaviorSubject.create()

    init {
        // Runs on creation, and getUserData also starts the ranking request, so both loads begin
        // together.
        getUserData()
    }

    fun getUserData() {
        requestBookRewardList()
        disposables.add(userRepo.getUserInfo().subscribe({ userInfoSubject.onNext(it) }, { }))
    }

    /** The ranking goes to rewardsSubject; loadingSubject tells LOADING, then COMPLETE, EMPTY or ERROR. */
    fun requestBookRewardList() {
        loadingSubject.onNext(PageState.LOADING)
        val bookReward = bookRepo.getBookRewardRanking(bookId)
            .subscribe({
                rewardsSubject.onNext(it.list)
                loadingSubject.onNext(if (it.list.isEmpty()) PageState.EMPTY else PageState.COMPLETE)
            }, {
                errorSubject.onNext(it)
                loadingSubject.onNext(PageState.ERROR)
            })
        disposables.add(bookReward)
    }

    public override fun onCleared() {
        super.onCleared()
        // Disposing pending requests keeps late results from reaching the subjects after the model
        // is cleared.
        disposables.clear()
    }
}
