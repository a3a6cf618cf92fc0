/*
 * Sends each result to the view model's resultSubject, then sends an EmptyState when a success
 * holds fewer than limit items.
 */
package and.legendnovel.app.ui.discover.ranking

import loadstate.EmptyState
import loadstate.LoadResult
import loadstate.SuccessState

internal class RankingListStateForwarder(
    private val viewModel: RankingViewModel,
    private val limit: Int
) : Function1<LoadResult<*>, Unit> {
    override fun invoke(result: LoadResult<*>) {
        viewModel.resultSubject.onNext(result)

        // For example, with limit 20, a list of 15 items also sends EmptyState; a null list counts
        // as zero.
        if (result.state == SuccessState && ((result.data as List<*>?)?.size ?: 0) < limit) {
            viewModel.resultSubject.onNext(LoadResult(EmptyState, null))
        }
    }
}
