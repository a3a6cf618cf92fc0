/*
 * Emits each resource on the view model's dataSubject, which TopicRecommendFragment observes and
 * renders on the main thread.
 */
package and.legendnovel.app.ui.recommend

import app.state.ComponentResource

internal class TopicRecommendViewModelRequestHomeDataSubscribe3(private val viewModel: TopicRecommendViewModel) : (ComponentResource<*>) -> Unit {
    override fun invoke(it: ComponentResource<*>) {
        viewModel.dataSubject.onNext(it)
    }
}
