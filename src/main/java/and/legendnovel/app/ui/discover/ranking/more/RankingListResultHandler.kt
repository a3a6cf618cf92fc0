/*
 * Forwards each resource it receives to the view model's subject, so subscribers see results in
 * arrival order.
 */
package and.legendnovel.app.ui.discover.ranking.more

import domain.ComponentResource

class RankingListResultHandler(
    private val viewModel: RankingMoreViewModel,
    private val limit: Int
) : (ComponentResource<*>) -> Unit {

    override fun invoke(result: ComponentResource<*>) {
        viewModel.subject.onNext(result)
    }
}
