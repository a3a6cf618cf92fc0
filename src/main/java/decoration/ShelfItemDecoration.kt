package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the shelf grid: every column gets the same share of the side and inner gaps, and every row
 * after the first a gap above it.
 */
class ShelfItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val density = view.resources.displayMetrics.density
        val gap = (16 * density).toInt()
        val column = position % spanCount
        outRect.left = gap - column * gap / spanCount
        outRect.right = (column + 1) * gap / spanCount
        outRect.top = if (position < spanCount) gap else gap / 2
        outRect.bottom = gap / 2
    }
}
