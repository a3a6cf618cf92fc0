package and.legendnovel.app.ui.discover.genre.more

import app.bookstore.model.BookListPage
import loadstate.EmptyState
import loadstate.LoadResult
import loadstate.SuccessState

/** A page with no books becomes EmptyState; any other page is a SuccessState of the page. */
object GenreMoreSearchMapper : (BookListPage) -> LoadResult<*> {
    override fun invoke(page: BookListPage): LoadResult<*> =
        if (page.books.isEmpty()) LoadResult(EmptyState, null) else LoadResult(SuccessState, page)
}
