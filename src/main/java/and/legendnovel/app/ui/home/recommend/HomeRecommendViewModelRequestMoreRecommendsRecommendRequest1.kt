/*
 * Wraps a fetched book list in a resource: EmptyState with null data when the list is empty,
 * otherwise SuccessState carrying the list itself.
 */
package and.legendnovel.app.ui.home.recommend

import app.state.EmptyState
import app.state.ComponentResource
import app.state.SuccessState
import app.bookstore.model.Book2

internal object HomeRecommendViewModelRequestMoreRecommendsRecommendRequest1 : (List<Book2>) -> ComponentResource<*> {
    override fun invoke(it: List<Book2>): ComponentResource<*> {
        return if (it.isEmpty()) {
            ComponentResource(EmptyState, null)
        } else {
            ComponentResource(SuccessState, it)
        }
    }
}
