package com.evbetor.app.ui.recommend

import app.state.ComponentResource

/**
 * Takes a nullable ComponentResource, and the result may itself be null.
 */
class HomeDataResultHandler(
    private val owner: RecommendBitmapPool
) : Function1<ComponentResource<HomePage?>?, Unit> {
    override fun invoke(t: ComponentResource<HomePage?>?) {
        throw NullPointerException()
    }

}
