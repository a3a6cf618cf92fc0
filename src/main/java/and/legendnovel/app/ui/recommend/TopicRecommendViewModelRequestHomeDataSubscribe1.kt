package and.legendnovel.app.ui.recommend

import je.LoadResult
import je.SuccessState
import app.bookstore.model.RecommendPage

/**
 * Every page is wrapped as success, even one with no items; the fragment handles the empty case.
 */
internal object TopicRecommendViewModelRequestHomeDataSubscribe1 : (RecommendPage) -> LoadResult<*> {
    override fun invoke(it: RecommendPage): LoadResult<*> {
        return LoadResult(SuccessState, it)
    }
}
