package com.evbetor.app.ui.bookdetail

import app.bookstore.model.DiscountInfo
import com.evbetor.app.injection.AppInjector
import com.elritix.data.UserDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import com.evbetor.app.DisposableViewModel

/**
 * The discount card shown on the detail page: loadSubject carries the user's discount info, and
 * each value pushed into updateListener refreshes it from the server (logged-in users only).
 */
class DiscountInfoViewModel : DisposableViewModel(5) {
    val repository: UserDataRepository = AppInjector.createAccountRepository()
    val loadSubject: BehaviorSubject<DiscountInfo> = BehaviorSubject.create()
    /** Keeps the last push, so the one that onResume sends before updateAction subscribes still refreshes. */
    private val updateSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    private val disposables = CompositeDisposable()

    fun updateListener(): BehaviorSubject<Int> = updateSubject

    fun requestAction() {
        val action = RequestActionDisposable1(this)
        disposables.add(repository.getUserDiscountInfo()
            .subscribe({ list -> list.firstOrNull()?.let(action) }, { }))
    }

    fun updateAction() {
        disposables.add(updateSubject
            .filter { UpdateActionDisposable1(it) }
            .flatMapCompletable { UpdateActionDisposable2(this).invoke(it) }
            .subscribe())
    }

    fun clearSubscriptions() {
        disposables.clear()
    }
}
