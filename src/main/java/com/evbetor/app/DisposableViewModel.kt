package com.evbetor.app

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The app's base view model: it keeps the subscriptions handed to [addDisposable] and disposes them when the
 * model is cleared.
 */
open class DisposableViewModel(@JvmField val kind: Int) : ViewModel() {
    private val subscriptions = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        subscriptions.add(disposable)
    }

    /** Disposes the subscriptions kept so far; the model stays usable. */
    fun clearDisposables() {
        subscriptions.clear()
    }

    /** The pool-clearing role that callers reach under this name; this class pools nothing. */
    fun k0() {
    }

    override fun onCleared() {
        super.onCleared()
        subscriptions.clear()
    }
}
