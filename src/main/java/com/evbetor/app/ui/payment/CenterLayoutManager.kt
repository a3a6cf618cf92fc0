/*
 * Horizontal, non-reversed linear layout manager whose smooth scrolls run through a
 * CenterSnapScroller built with the centerMode flag.
 */
package com.evbetor.app.ui.payment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CenterLayoutManager(context: Context, @JvmField val centerMode: Boolean) : LinearLayoutManager(context,
    RecyclerView.HORIZONTAL,
    false
){
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        // A new scroller is made on every call, and its target position is set before
        // startSmoothScroll hands it over.
        val smoothScroller: RecyclerView.SmoothScroller = CenterSnapScroller(recyclerView.context, centerMode)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
