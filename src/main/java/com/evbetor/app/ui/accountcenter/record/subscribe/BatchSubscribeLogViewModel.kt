package com.evbetor.app.ui.accountcenter.record.subscribe

import com.elritix.data.AccountDetailRepository
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import com.evbetor.app.DisposableViewModel

/**
 * The chapters of one batch purchase, a page at a time: every offset sent on loadingSubject is
 * fetched and its RecordState (Success or DefaultRecordState on failure) goes to pageSubject.
 */
class BatchSubscribeLogViewModel(
    val bookId: Int,
    val batchId: Int,
    store: AccountDetailRepository
) : DisposableViewModel(5) {

    val repository = store
    val loadingSubject: PublishSubject<Int> = PublishSubject.create()
    val pageSubject: BehaviorSubject<RecordState> = BehaviorSubject.create()

    /** Starts answering loadingSubject; a later request replaces one still running. */
    fun attach() {
        val fetch = AttachFetchFunction(this)
        val sink = AttachStateSink(this)
        addDisposable(loadingSubject.switchMapSingle { fetch(it).let { source -> io.reactivex.Single.wrap(source) }.subscribeOn(Schedulers.io()) }
            .subscribe { sink(it) })
    }

    fun detach() = clearDisposables()
}
