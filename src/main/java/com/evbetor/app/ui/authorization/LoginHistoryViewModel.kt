/*
 * Forwards every list from the repository's history stream into historySubject, which replays the
 * latest one to new subscribers. The subscription is kept through addDisposable.
 */
package com.evbetor.app.ui.authorization

import com.evbetor.app.DisposableViewModel
import com.elritix.data.UserDataRepository

class LoginHistoryViewModel(private val repository: UserDataRepository) :
    DisposableViewModel(5) {
    val historySubject = io.reactivex.subjects.BehaviorSubject.create<List<app.bookstore.model.UserInfo2>>()

    fun observerHistoryUser() {
        val disposable = repository.listUserHistory()
            .doOnNext { historySubject.onNext(it) }
            .subscribe()
        addDisposable(disposable)
    }
}
