package com.telrezo.app.analytics

/** Show events of the timed book and recommend-module exposures, sent through [SensorsAnalytics]. */
object CommonStatSensorData {
    fun bookShow(page: String, bookId: String) {
        SensorsAnalytics.trackItemShow(0, 0, null, page, null, bookId, null, null, null)
    }

    fun recommendContentShow(indexInPage: Int, recommendId: String, page: String) {
        SensorsAnalytics.trackRecommendShow(indexInPage, recommendId, page)
    }
}
