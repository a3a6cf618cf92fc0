package com.evbetor.app.ui.user.readlog

import com.bumptech.glide.load.engine.bitmap_recycle.a_2
import com.evbetor.app.ui.authorization.ErrorResultMapper
import com.evbetor.app.ui.splash.SplashFunctionAdapter
import com.elritix.data.BookDataRepository
import io.reactivex.subjects.BehaviorSubject
import app.bookstore.model.BookListPage
import uistate.LoadResult
import uistate.SuccessState

class BookHistoryViewModel(val repo: BookDataRepository) : a_2(5) {

    /**
     * Cursor for the next request. 0 is the first page; after each success it holds the returned
     * next.
     */
    var page: Int = 0
    val subject: BehaviorSubject<LoadResult<*>> = BehaviorSubject.create()

    // Loads one page of the reading history, turns errors into an error result and publishes it.
    fun requestHistory() {
        // The page cursor goes to the repository as a string, 50 items per request.
        val history = repo.getUserReadLog(50, page.toString(), "1,2")
        val mapped = history.map(SplashFunctionAdapter(2) { result: BookListPage ->
            page = result.next ?: page
            LoadResult(SuccessState(), result)
        })
        val recovered = mapped.onErrorReturn(ErrorResultMapper(29))
        J(recovered.doOnSuccess(SplashFunctionAdapter(3) { result: LoadResult<*> -> subject.onNext(result) }).subscribe())
    }
}
