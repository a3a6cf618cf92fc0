/*
 * Wraps a loaded RecommendPage as a SuccessState resource that carries the page as its data.
 */
package and.legendnovel.app.ui.recommend

import app.state.ComponentResource
import app.state.SuccessState
import app.bookstore.model.RecommendPage

internal object TopicRecommendViewModelRequestHomeDataSubscribe1 : (RecommendPage) -> ComponentResource<*> {
    override fun invoke(it: RecommendPage): ComponentResource<*> {
        return ComponentResource(SuccessState, it)
    }
}
