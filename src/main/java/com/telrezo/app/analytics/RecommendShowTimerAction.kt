/*
 * Timer callback for a recommendation module: when fired, it reports the show with its position
 * and page, then records the ID as shown and removes its timer entry from the view model.
 */
package com.telrezo.app.analytics

/**
 * 推荐模块展示定时器
 * @param recommendId 推荐模块ID
 * @param page 页面ID
 * @param indexInPage 在页面中的位置
 * @param viewModel ViewModel
 */
class RecommendShowTimerAction(
        private val recommendId: String,
        private val page: String,
        private val indexInPage: Int,
        private val viewModel: SensorsAnalyticsViewModel
): Function1<Long, Unit> {
        /**
         * The tick value p1 is ignored, so only the constructor's fields decide what is reported.
         */
        override fun invoke(p1: Long) {
                CommonStatSensorData.recommendContentShow(
                        indexInPage,
                        recommendId,
                        page
                )
                // 记录已展示的推荐模块ID
                viewModel.shownRecommendIds.add(recommendId)
                viewModel.recommendTimers.remove(recommendId)
        }

}
