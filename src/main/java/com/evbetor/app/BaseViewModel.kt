/*
 * Collects a view model's Rx subscriptions in one lazily made composite. addDisposable runs the
 * block at once and keeps its result, and onCleared clears them all.
 */
package com.evbetor.app

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 基础ViewModel，页面ViewModel需要继承这个ViewModel
 */
abstract class BaseViewModel : ViewModel() {
    private val _disposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    fun addDisposable(block: () -> Disposable) {
        _disposable.add(block())
    }

    final override fun onCleared() {
        _disposable.clear()
        super.onCleared()
    }
}
