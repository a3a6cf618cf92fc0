/*
 * Loads pages of messages of one type from the repository and publishes the results through Rx
 * subjects that the screen subscribes to. Construction immediately requests the first page with
 * the loading state. Read, read-all and delete calls adjust unReadCount and emit refresh or
 * deletion events; failures of these calls go to errorSubject as a MessageResult. Every
 * subscription is added to disposables, which callers clear before reloading and which is cleared
 * again in onCleared.
 */
package com.evbetor.app.ui.message

import androidx.lifecycle.ViewModel
import app.framework.common.ui.reader_group.ReaderObservableProperty
import com.evbetor.app.ui.authorization.ErrorResultMapper
import com.elritix.data.UserDataRepository
import errors.toResolvedError
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.bookstore.model.DLLoadMoreMessageResult
import app.bookstore.model.DLMessageData
import app.bookstore.model.MessageResult
import resource.Resource
import state.LoadResult
import state.LoadingState

class NotificationViewModel(
    val repository: UserDataRepository,
    val type: Int,
) : ViewModel() {

    /**
     * The screen clears this before each reload. After clear, the container still accepts new
     * subscriptions, so later requests keep working.
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Behavior subjects replay their latest value, so a subscriber that arrives after a load still
     * receives it.
     */
    val loadingSubject = BehaviorSubject.create<LoadResult<DLLoadMoreMessageResult>>()
    val refreshSubject = BehaviorSubject.create<Unit>()
    val messageSubject = BehaviorSubject.create<LoadResult<DLLoadMoreMessageResult>>()
    val actionSubject = BehaviorSubject.create<Unit>()

    /** The first page under the name the list screen reads it by. */
    val messagesSubject: BehaviorSubject<LoadResult<DLLoadMoreMessageResult>> get() = loadingSubject
    /** Further pages under the name the list screen reads them by. */
    val moreMessagesSubject: BehaviorSubject<LoadResult<DLLoadMoreMessageResult>> get() = messageSubject

    val unreadSubject = PublishSubject.create<Unit>()
    val unreadCountSubject = PublishSubject.create<Int>()
    /** 0 rebuilds every row, another value the row of that message id. */
    val refreshMessageSubject = PublishSubject.create<Int>()
    /** Failed actions (read, delete), shown as a toast. */
    val errorSubject = PublishSubject.create<MessageResult>()
    /** The ids of deleted messages. */
    val deletedIdsSubject = PublishSubject.create<IntArray>()
    val allReadSubject = PublishSubject.create<Int>()
    val delMessageResultSubject = PublishSubject.create<MessageResult>()
    val readIdsSubject = PublishSubject.create<IntArray>()
    val moreMessageSubject = PublishSubject.create<Resource<DLMessageData>>()

    private val unReadCountProperty = ReaderObservableProperty(
        1, this, 0
    )
    var unReadCount by unReadCountProperty

    init {
        requestMessageList(true)
    }

    /**
     * Unlike readMessageById, this leaves unReadCount unchanged. It only signals unreadSubject on
     * success, and a failure emits nothing.
     */
    fun batchReadMessage(arr: IntArray) {
        disposables.add(
            repository.batchReadDLMessageList(arr)
                .doOnSuccess { unreadSubject.onNext(Unit) }
                .subscribe({}, {})
        )
    }

    /** Marks the messages read; their rows are rebuilt and the unread count drops. */
    fun readMessageById(ids: IntArray) {
        disposables.add(
            repository.batchReadDLMessageList(ids).subscribe({
                // The count is clamped at zero. For example, with unReadCount 2 and three ids, the
                // result is 0, not -1.
                unReadCount = (unReadCount - ids.size).coerceAtLeast(0)
                // One event is sent per id, so each marked row is rebuilt on its own.
                ids.forEach { refreshMessageSubject.onNext(it) }
            }, { e -> errorSubject.onNext(e.toResolvedError().let { MessageResult(it.code, it.desc) }) })
        )
    }

    /** Marks every message of the type read. */
    fun allReadMessage(type: Int) {
        disposables.add(
            repository.allReadDLMessageList(type).subscribe({
                unReadCount = 0
                allReadSubject.onNext(0)
                // The first page is reloaded without the loading state, so the rows pick up their
                // new read status.
                requestMessageList(false)
            }, { e -> errorSubject.onNext(e.toResolvedError().let { MessageResult(it.code, it.desc) }) })
        )
    }

    /** Deletes the messages; readStatus 0 (unread) lowers the unread count. */
    fun delMessage(ids: IntArray, readStatus: Int) {
        disposables.add(
            repository.batchDeleteDLMessageList(ids).subscribe({
                // The count drops by the number of ids only when the caller passes readStatus 0,
                // and it is clamped at zero.
                if (readStatus == 0) unReadCount = (unReadCount - ids.size).coerceAtLeast(0)
                deletedIdsSubject.onNext(ids)
            }, { e -> errorSubject.onNext(e.toResolvedError().let { MessageResult(it.code, it.desc) }) })
        )
    }

    fun fetchMessages(showLoading: Boolean) = requestMessageList(showLoading)

    fun requestMessageList(showLoading: Boolean) {
        if (showLoading) {
            loadingSubject.onNext(LoadResult(LoadingState.LOADING, null))
        }
        // unReadCount comes from the page's unread entry for this type. If there is no such entry,
        // it counts the first page's messages with readStatus 0; for example, 3 unread out of 20
        // gives 3. onErrorReturn turns a failure into a LoadResult, so loadingSubject receives
        // errors as values.
        val disposable = repository.dlMessageList(type, 0)
            .doOnSuccess { page -> unReadCount = page.unreads.firstOrNull { it.type == type }?.unreadCount ?: page.messages.count { it.readStatus == 0 } }
            .map { LoadResult(LoadingState.SUCCESS, it) }
            .onErrorReturn(ErrorResultMapper(22))
            .doOnSuccess { loadingSubject.onNext(it) }
            .subscribe()
        disposables.add(disposable)
    }

    /**
     * offset is the number of items already listed. An empty page is published as EMPTY and a
     * non-empty one as SUCCESS. A failure is published as an ErrorState result with no data.
     */
    fun requestMoreMessage(offset: Int) {
        val disposable = repository.dlMessageList(type, offset)
            .doOnSuccess { messageSubject.onNext(LoadResult(if (it.messages.isEmpty()) LoadingState.EMPTY else LoadingState.SUCCESS, it)) }
            .doOnError { messageSubject.onNext(it.toResolvedError().let { e -> LoadResult(app.state.ErrorState(e.code, e.desc), null) }) }
            .subscribe({}, {})
        disposables.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // This disposes every pending request tied to this model.
        disposables.clear()
    }
}
