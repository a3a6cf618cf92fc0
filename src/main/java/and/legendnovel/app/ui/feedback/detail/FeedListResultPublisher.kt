/*
 * Pushes each resource into the view model's subject, which FeedBackDetailFragment observes and
 * renders.
 */
package and.legendnovel.app.ui.feedback.detail

import domain.ComponentResource

class FeedListResultPublisher(
    private val viewModel: FeedBackDetailViewModel
) : (ComponentResource<*>) -> Unit {
    override fun invoke(result: ComponentResource<*>) {
        viewModel.subject.onNext(result)
    }
}
