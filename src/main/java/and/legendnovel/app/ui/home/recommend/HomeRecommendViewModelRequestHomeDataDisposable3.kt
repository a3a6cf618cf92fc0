package and.legendnovel.app.ui.home.recommend

import je.LoadResult

/**
 * Pushes each home-data result to the view model's data subject.
 */
internal class HomeRecommendViewModelRequestHomeDataDisposable3(private val base: HomeRecommendViewModel) : (LoadResult<*>) -> Unit {
    override fun invoke(it: LoadResult<*>) {
        base.dataSubject.onNext(it)
    }
}
