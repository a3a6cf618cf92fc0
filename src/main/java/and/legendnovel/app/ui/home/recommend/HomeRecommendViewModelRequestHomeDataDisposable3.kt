/*
 * Pushes each resource it is given into the view model's dataSubject, so anything observing that
 * subject receives it.
 */
package and.legendnovel.app.ui.home.recommend

import app.state.ComponentResource

internal class HomeRecommendViewModelRequestHomeDataDisposable3(private val base: HomeRecommendViewModel) : (ComponentResource<*>) -> Unit {
    override fun invoke(it: ComponentResource<*>) {
        base.dataSubject.onNext(it)
    }
}
