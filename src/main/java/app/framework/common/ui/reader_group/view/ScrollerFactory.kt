/*
 * Each call builds a new OverScroller whose DecelerateInterpolator factor of 1.25 eases out more
 * steeply than factor 1.
 */
package app.framework.common.ui.reader_group.view

import android.content.Context
import android.view.animation.DecelerateInterpolator
import android.widget.OverScroller

private class ScrollerFactory(private val context: Context) : () -> OverScroller {
    override fun invoke() = OverScroller(context, DecelerateInterpolator(1.25f))
}
