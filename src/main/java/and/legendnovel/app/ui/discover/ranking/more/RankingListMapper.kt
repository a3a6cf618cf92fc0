/*
 * Turns a ranking book list into a component resource. An empty list gives EmptyState with null
 * data, and any other list gives SuccessState carrying that list.
 */
package and.legendnovel.app.ui.discover.ranking.more

import app.bookstore.model.RankingBookList
import domain.ComponentResource
import domain.EmptyState
import domain.SuccessState

class RankingListMapper(private val viewModel: RankingMoreViewModel) : (RankingBookList) -> ComponentResource<*> {
    override fun invoke(it: RankingBookList): ComponentResource<*> {
        return if (it.list.size == 0) {
            ComponentResource(EmptyState, null)
        } else {
            ComponentResource(SuccessState, it.list)
        }
    }
}
