package and.legendnovel.app.ui.home.recommend

import je.EmptyState
import je.LoadResult
import je.SuccessState
import app.bookstore.model.Book2

internal object HomeRecommendViewModelRequestMoreRecommendsRecommendRequest1 : (List<Book2>) -> LoadResult<*> {
    override fun invoke(it: List<Book2>): LoadResult<*> {
        // An empty list gives an empty state with null data, never a success with no items.
        return if (it.isEmpty()) {
            LoadResult(EmptyState, null)
        } else {
            LoadResult(SuccessState, it)
        }
    }
}
