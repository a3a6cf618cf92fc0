package com.evbetor.app.ui.welfare.adapter.signlist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.DensityUtils

/** Even gaps around each day of the seven-column sign-in grid. */
class SignItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val gap = DensityUtils.dpToPx(2)
        outRect.set(gap, gap, gap, gap)
    }
}
