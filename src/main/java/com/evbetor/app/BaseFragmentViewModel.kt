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

    /**
     * Records the show at once, on the calling thread: written on another thread, a check that
     * follows (the page opened again, a second config fetch) could still read it as never shown.
     */
    fun markDialogShown(key: String) {
        repository.markShown(key)
    }

    fun onDestroy() {
        disposables.clear()
    }
}
