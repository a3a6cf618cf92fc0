/*
 * Loads a book and its end-page recommendations as Rx streams that the view observes. fetchBook
 * runs once on creation and again on a retry click. It publishes the book load to bookSubject and
 * chains page requests through offsetSubject, where each successful page feeds endPageBookSubject
 * and asks for the next offset. A separate subscription gathers the pages into a list and hands it
 * on when endPageBookSubject completes. Failures from either request reach errorSubject through
 * publishError, and every subscription is held in disposables until onCleared.
 */
package com.evbetor.app.ui.reader.end

import androidx.lifecycle.ViewModel
import com.evbetor.app.util.SharedHelpers
import com.dalravik.app.search.AdViewModelFactory
import com.elritix.data.BookDataRepository
import com.elritix.data.BookShelfDataRepository
import com.elritix.data.RecommendDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.state.ErrorState
import app.state.ComponentResource
import app.bookstore.model.Book2
import app.bookstore.model.EndPageBook
import app.dispatch.BookExtensionFetcher

class EndViewModel(
    private val bookId: Int,
    private val bookRepo: BookDataRepository,
    private val recommendRepository: RecommendDataRepository,
    val bookShelfRepository: BookShelfDataRepository
) : ViewModel() {

    val disposables = CompositeDisposable()

    /**
     * A BehaviorSubject keeps the latest book, so a view that subscribes after the load finishes
     * still receives it.
     */
    val bookSubject: BehaviorSubject<Book2> = BehaviorSubject.create()
    val errorSubject: BehaviorSubject<ComponentResource<*>> = BehaviorSubject.create()
    val endPageBookSubject: PublishSubject<EndPageBook> = PublishSubject.create()

    private val offsetSubject: PublishSubject<Int> = PublishSubject.create()

    init {
        fetchBook()
    }

    fun fetchBook() {
        disposables.add(
            BookExtensionFetcher.getBook(bookRepo, bookId)
                .subscribe(
                    { bookSubject.onNext(it) },
                    {
                        // A failed book load is printed and published to errorSubject for the view to show.
                        it.printStackTrace()
                        publishError(it)
                    })
        )
        disposables.add(
            offsetSubject
                .flatMapSingle { offset ->
                    recommendRepository.getEndPageBooks(bookId, offset, null, 4)
                        .doOnError {
                            publishError(it)
                        }
                        .doOnSuccess {
                            endPageBookSubject.onNext(it)
                            // Request the next page until the last available one or at most five pages
                            if (offset < minOf(it.totalRows - 1, 4)) {
                                offsetSubject.onNext(offset + 1)
                            } else {
                                endPageBookSubject.onComplete()
                            }
                        }
                }
                .subscribe()
        )
        val list = ArrayList<EndPageBook>()
        disposables.add(
            endPageBookSubject
                .doOnNext { list.add(it) }
                // Handles the collected pages once all of them have arrived
                .doOnComplete(AdViewModelFactory(this, list, 1))
                .subscribe()
        )
        // Emitted last because a PublishSubject drops items sent before anyone subscribes, so the
        // paging and collecting subscriptions above must already exist.
        offsetSubject.onNext(0)
    }

    private fun publishError(error: Throwable) =
        errorSubject.onNext(ComponentResource(ErrorState(SharedHelpers.errorCode(error, error), SharedHelpers.errorMessage("desc", error)), null))

    override fun onCleared() {
        // Disposing here stops the book load and the page chain from emitting after the ViewModel
        // is gone.
        disposables.clear()
        super.onCleared()
    }
}
