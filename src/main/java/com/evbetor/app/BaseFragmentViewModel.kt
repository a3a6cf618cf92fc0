package com.evbetor.app

import com.elritix.data.useraction.UserActionDialogDataRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import app.bookstore.model.ActionDetail

/**
 * The user-action pop-up data of a BaseActivity: fetches a page's pop-ups from the server
 * ([requestData], delivered on [dialogSubject]) and records when a pop-up was shown.
 */
class BaseFragmentViewModel(val repository: UserActionDialogDataRepository) {
    private val disposables = CompositeDisposable()

    val dialogSubject: PublishSubject<PageData> = PublishSubject.create()

    /** A failed request shows nothing. */
    fun requestData(page: String) {
        disposables.add(
            repository.getUserActionDialogPageData(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    @Suppress("UNCHECKED_CAST")
                    dialogSubject.onNext(PageData(page, data as Map<String, ActionDetail>))
                }, {})
        )
    }

    fun markDialogShown(key: String) {
        disposables.add(
            io.reactivex.Completable.fromAction { repository.markShown(key) }
                .subscribeOn(Schedulers.io())
                .subscribe({}, {})
        )
    }

    fun onDestroy() {
        disposables.clear()
    }
}
