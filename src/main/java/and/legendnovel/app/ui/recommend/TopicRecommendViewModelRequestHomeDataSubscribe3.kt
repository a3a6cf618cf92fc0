package and.legendnovel.app.ui.recommend

import je.LoadResult

/**
 * Emits each result on the view model's data subject, which the fragment observes.
 */
internal class TopicRecommendViewModelRequestHomeDataSubscribe3(private val viewModel: TopicRecommendViewModel) : (LoadResult<*>) -> Unit {
    override fun invoke(it: LoadResult<*>) {
        viewModel.dataSubject.onNext(it)
    }
}
