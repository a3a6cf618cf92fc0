/*
 * Supplies the platform's minimum fling velocity for the reader view's context, scaled to screen
 * density.
 */
package app.framework.common.ui.reader_group.view

import android.view.ViewConfiguration

private class MinFlingVelocity(private val readerView: ReaderView) : () -> Int {
    override fun invoke(): Int {
        return ViewConfiguration.get(readerView.context).scaledMinimumFlingVelocity
    }
}
