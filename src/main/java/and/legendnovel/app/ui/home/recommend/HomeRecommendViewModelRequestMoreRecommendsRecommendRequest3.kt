package and.legendnovel.app.ui.home.recommend

import je.LoadResult

/**
 * More-recommend results go onto the same data subject as home data.
 */
internal class HomeRecommendViewModelRequestMoreRecommendsRecommendRequest3(private val base: HomeRecommendViewModel) : (LoadResult<*>) -> Unit {
    override fun invoke(it: LoadResult<*>) {
        base.dataSubject.onNext(it)
    }
}
