package com.evbetor.app.ui.message

import androidx.lifecycle.ViewModel
import app.framework.common.ui.reader_group.ReaderObservableProperty
import com.evbetor.app.ui.authorization.ErrorResultMapper
import com.elritix.data.UserDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.bookstore.model.DLLoadMoreMessageResult
import state.LoadResult
import state.LoadingState

class NotificationViewModel(
    val repository: UserDataRepository,
    val type: Int,
) : ViewModel() {

    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * BehaviorSubjects replay their latest value to new subscribers. loadingSubject carries
     * first-page results; messageSubject carries later pages.
     */
    val loadingSubject = BehaviorSubject.create<LoadResult<DLLoadMoreMessageResult>>()
    val refreshSubject = BehaviorSubject.create<Unit>()
    val messageSubject = BehaviorSubject.create<LoadResult<DLLoadMoreMessageResult>>()
    val actionSubject = BehaviorSubject.create<Unit>()

    val unreadSubject = PublishSubject.create<Unit>()
    val unreadCountSubject = PublishSubject.create<Int>()
    private val unReadCountProperty = ReaderObservableProperty(
        this
    )
    var unReadCount by unReadCountProperty

    init {
        // The first page is requested on construction, emitting LOADING first.
        requestMessageList(true)
    }

    fun batchReadMessage(arr: IntArray) {
        disposables.add(
            repository.batchReadDLMessageList(arr)
                .doOnSuccess { unreadSubject.onNext(Unit) }
                .subscribe()
        )
    }

    fun requestMessageList(showLoading: Boolean) {
        if (showLoading) {
            loadingSubject.onNext(LoadResult(LoadingState.LOADING, null))
        }
        // Offset 0 is the first page. Errors become a result through ErrorResultMapper instead of
        // ending the stream.
        val disposable = repository.dlMessageList(type, 0)
            .map { LoadResult(LoadingState.SUCCESS, it) }
            .onErrorReturn(ErrorResultMapper(22))
            .doOnSuccess { loadingSubject.onNext(it) }
            .subscribe()
        disposables.add(disposable)
    }

    fun requestMoreMessage(offset: Int) {
        val disposable = repository.dlMessageList(type, offset)
            .doOnSuccess { messageSubject.onNext(LoadResult(LoadingState.SUCCESS, it)) }
            .doOnError { messageSubject.onNext(LoadResult(LoadingState.ERROR, null)) }
            .subscribe()
        disposables.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes pending requests but, unlike dispose, leaves the container usable for
        // later adds.
        disposables.clear()
    }
}
