package com.dalravik.app.audiolog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the history rows: every row but the first keeps a 12dp gap above it.
 */
class AudioHistoryItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.top = if (position > 0) (12 * view.resources.displayMetrics.density).toInt() else 0
    }
}
