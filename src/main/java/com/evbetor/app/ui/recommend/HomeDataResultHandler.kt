package com.evbetor.app.ui.recommend

import je.LoadResult

/**
 * Takes a nullable LoadResult, and the result may itself be null.
 */
class HomeDataResultHandler(
    private val owner: RecommendBitmapPool
) : Function1<LoadResult<HomePage?>?, Unit> {
    override fun invoke(t: LoadResult<HomePage?>?) {
        throw NullPointerException()
    }

}
