/*
 * Maps a feedback list to a resource. An empty list gives EmptyState with null data, and any other
 * list gives SuccessState carrying the same list.
 */
package and.legendnovel.app.ui.feedback.detail

import app.bookstore.model.FeedDetail
import domain.ComponentResource
import domain.EmptyState
import domain.SuccessState

internal object FeedListMapper : (List<FeedDetail>) -> ComponentResource<*> {

    override fun invoke(result: List<FeedDetail>): ComponentResource<*> {
        return if (result.isEmpty()) {
            ComponentResource(EmptyState, null)
        } else {
            ComponentResource(SuccessState, result)
        }
    }
}
