/*
 * Fetches the user's reading history one page at a time and publishes each outcome as a LoadResult
 * on a BehaviorSubject that the fragment renders. The page field acts as a cursor: callers reset
 * it to 0 to start over, and each successful response advances it.
 */
package com.evbetor.app.ui.user.readlog

import com.evbetor.app.DisposableViewModel
import com.evbetor.app.ui.authorization.ErrorResultMapper
import com.evbetor.app.ui.splash.SplashFunctionAdapter
import com.elritix.data.BookDataRepository
import io.reactivex.subjects.BehaviorSubject
import app.bookstore.model.AudioBookItem
import app.bookstore.model.PagedResult
import app.bookstore.model.ReadLogItem
import uistate.LoadResult
import uistate.SuccessState

class BookHistoryViewModel(val repo: BookDataRepository) : DisposableViewModel(5) {

    var page: Int = 0
    val subject: BehaviorSubject<LoadResult<*>> = BehaviorSubject.create()

    // Loads one page of the reading history, turns errors into an error result and publishes it.
    fun requestHistory() {
        val history = repo.getUserReadLog(50, page.toString(), "1,2")
        val mapped = history.map(SplashFunctionAdapter(2) { result: Any? -> result as PagedResult<ReadLogItem>
            // A null next keeps the current page, so a later request asks for the same page again.
            page = result.next ?: page
            LoadResult(SuccessState(), PagedResult(result.items.map {
                AudioBookItem(book_id = it.bookId, book_name = it.bookName, book_cover = it.cover,
                    read_chapter_id = it.chapterId, read_chapter_title = it.chapterName, read_time = it.time)
            }, result.page, result.total, result.cursor))
        })
        val recovered = mapped.onErrorReturn(ErrorResultMapper(29))
        // Each call adds its own subscription, and the result reaches subscribers through the
        // subject, which replays its latest value to anyone subscribing later.
        addDisposable(recovered.doOnSuccess { result -> subject.onNext(result as LoadResult<*>) }.subscribe())
    }
}
