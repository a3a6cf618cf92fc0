package com.evbetor.app.util.permission

import android.app.Activity
import guide.GuideView
import highlight.HighlightParameter

/** Builds a one-step guide over [activity]: the views to highlight go in, then guideView shows it. */
class GuideBuilder private constructor(activity: Activity) {
    @JvmField val guideView = GuideView(activity)

    fun highlight(parameters: Array<HighlightParameter>) {
        guideView.parameters = parameters.toList()
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity): GuideBuilder = GuideBuilder(activity)
    }
}
