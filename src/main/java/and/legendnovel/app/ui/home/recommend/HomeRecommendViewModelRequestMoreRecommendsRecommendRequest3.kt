/*
 * Emits each resource it receives on the given view model's dataSubject, where that model's
 * observers pick it up.
 */
package and.legendnovel.app.ui.home.recommend

import app.state.ComponentResource

internal class HomeRecommendViewModelRequestMoreRecommendsRecommendRequest3(private val base: HomeRecommendViewModel) : (ComponentResource<*>) -> Unit {
    override fun invoke(it: ComponentResource<*>) {
        base.dataSubject.onNext(it)
    }
}
