/*
 * Turns each offset pushed into offsets into a repository request and publishes the outcome on
 * results as a BookTopicSelection. The stream starts with the empty state. An empty first page
 * becomes loaded, any other page becomes SuccessResult, and a failure becomes ErrorResult, so one
 * error does not end the stream.
 */
package com.evbetor.app.ui.booktopic

import com.evbetor.app.DisposableViewModel
import com.elritix.data.RecommendDataRepository
import errors.toResolvedError
import io.reactivex.SingleSource
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.bookstore.model.BookTopic

class BookTopicViewModel(private val repository: RecommendDataRepository) : DisposableViewModel(5) {

    /**
     * Holds the latest state for subscribers that arrive late.
     */
    val results: BehaviorSubject<BookTopicSelection> = BehaviorSubject.create()
    /**
     * Has no replay, so offsets pushed before the init subscription would be lost.
     */
    val offsets: PublishSubject<Int> = PublishSubject.create()

    init {
        // Each requested offset loads a page; the first empty page is reported as its own state.
        val disposable = offsets
            .flatMapSingle(BookTopicFunctionWrapper<Int, SingleSource<BookTopicSelection>> { offset ->
                repository.getBookTopic(offset, null)
                    .map(BookTopicFunctionWrapper<List<BookTopic>, BookTopicSelection> { item ->
                        if (offset == 0 && item.isEmpty()) {
                            // Only an empty page at offset 0 means there is no content at all; an
                            // empty later page is a normal end of paging.
                            BookTopicSelectionItem.loaded
                        } else {
                            SuccessResult(item)
                        }
                    })
                    .onErrorReturn { toErrorResult(it) }
            })
            .startWith(BookTopicSelectionItem.empty)
            .doOnNext(BookTopicFunctionWrapper<BookTopicSelection, Unit> {
                // Pushes each state, including the starting empty, into results.
                this.results.onNext(it)
            })
            .subscribe()

        // Registered so clearDisposables ends this subscription.
        addDisposable(disposable)
    }

    /**
     * Errors are mapped inside each request's Single, so the offsets stream keeps running after a
     * failure.
     */
    private fun toErrorResult(throwable: Throwable): ErrorResult {
        return ErrorResult(throwable.toResolvedError().code, throwable.toResolvedError().desc)
    }

}
