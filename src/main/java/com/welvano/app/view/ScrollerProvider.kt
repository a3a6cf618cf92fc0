/*
 * Supplies a new OverScroller on each call, eased by a DecelerateInterpolator whose 1.25 factor
 * slows the motion more sharply than the default factor of 1.0.
 */
package com.welvano.app.view

import android.content.Context
import android.view.animation.DecelerateInterpolator
import android.widget.OverScroller

/**
 * Scroller提供器
 */
class ScrollerProvider(private val context: Context) : () -> OverScroller {

    override fun invoke(): OverScroller {
        return OverScroller(context, DecelerateInterpolator(1.25F))
    }

}
