/*
 * Turns a page of ranking books into a LoadResult. A non-empty page is appended to
 * viewModel.items, and that whole list is returned.
 */
package and.legendnovel.app.ui.discover.ranking

import loadstate.EmptyState
import loadstate.LoadResult
import loadstate.NoDataState
import loadstate.SuccessState
import app.bookstore.model.RankingBookList

internal class RankingListMapper(private val viewModel: RankingViewModel) : Function1<RankingBookList, LoadResult<*>> {
    override fun invoke(bookList: RankingBookList): LoadResult<*> {
        // An empty page 2 or later gives EmptyState; an empty page 0 or 1 gives NoDataState.
        return if (bookList.list.size == 0) {
            if (viewModel.page > 1) LoadResult(EmptyState, null) else LoadResult(NoDataState, null)
        } else {
            viewModel.items.addAll(bookList.list)
            LoadResult(
                SuccessState,
                viewModel.items
            )
        }
    }
}
