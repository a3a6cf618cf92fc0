package com.evbetor.app.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.b0_2

class CenterLayoutManager : LinearLayoutManager {
    constructor(context: Context?, set: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, set, defStyleAttr, defStyleRes)
    constructor(orientation: Int, reverseLayout: Boolean) : super(orientation, reverseLayout)

    /**
     * Uses a b0_2 scroller built from the recycler's context instead of the default one; state is
     * ignored.
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, i: Int) {
        val smoothScroller: RecyclerView.SmoothScroller = b0_2(recyclerView.context, 1)
        smoothScroller.targetPosition = i
        startSmoothScroll(smoothScroller)
    }
}
