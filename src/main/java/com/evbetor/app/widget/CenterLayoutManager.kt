/*
 * Linear layout manager whose smooth scroll brings the target item to the middle of the list
 * instead of just into view.
 */
package com.evbetor.app.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSmoothScroller

class CenterLayoutManager : LinearLayoutManager {
    constructor(context: Context?, set: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, set, defStyleAttr, defStyleRes)
    constructor(orientation: Int, reverseLayout: Boolean) : super(null, orientation, reverseLayout)

    /**
     * Scrolls so that the target item ends up centred, with a scroller built from the recycler's
     * context; state is ignored.
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, i: Int) {
        val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            // Ignores snapPreference and returns the shift that aligns the view's centre with the
            // box's centre; e.g. box 0..1000 and view 100..300 give 500 - 200 = 300, moving the
            // view to 400..600.
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
                (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
        }
        smoothScroller.targetPosition = i
        startSmoothScroll(smoothScroller)
    }
}
