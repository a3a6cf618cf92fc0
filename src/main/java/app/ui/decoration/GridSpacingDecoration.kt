package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.DensityUtils

/**
 * All values are dp; spacing holds the outer horizontal edge, the gap between columns, the
 * first-row top, the top of later rows and the last-row bottom.
 */
class GridSpacingDecoration(val spacing: GridSpacing) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        var dimensionPixelSize: Float
        var dimensionPixelSize2: Float
        var dimensionPixelSize3: Int
        var dimensionPixelSize4: Int
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = parent.layoutManager
        val itemCount = parent.adapter?.itemCount ?: 0
        if (layoutManager is GridLayoutManager) {
            val spanCount = layoutManager.spanCount
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            val i = childAdapterPosition % spanCount
            dimensionPixelSize = DensityUtils.dpToPx(this.spacing.edge.toFloat())
            dimensionPixelSize2 = DensityUtils.dpToPx(this.spacing.columnGap.toFloat())
            val f = dimensionPixelSize
            // Every column gets an equal share of the horizontal padding. With 3 spans, edge = 16 and
            // columnGap = 8, the total is 48 and the share is 16. The left/right pairs are 16/0, 8/8 and
            // 0/16.
            val total = (spanCount - 1) * dimensionPixelSize2 + 2 * f
            val f2 = total / spanCount
            val f3 = dimensionPixelSize2
            val f4 = i.toFloat()
            outRect.left = ((f4 * (f3 - f2)) + f).toInt()
            outRect.right = ((((i + 1) * total) / spanCount.toFloat()) - (f4 * f3) - f).toInt()
            if (childAdapterPosition < spanCount) {
                dimensionPixelSize4 = DensityUtils.dpToPx(this.spacing.firstRowTop).toInt()
            } else {
                dimensionPixelSize4 = DensityUtils.dpToPx(this.spacing.rowTop).toInt()
            }
            outRect.top = dimensionPixelSize4
            // This uses integer division. With 6 items in 3 spans, positions 3 to 5 get the bottom
            // margin, and other items keep whatever bottom the super call left.
            if (childAdapterPosition >= spanCount * ((itemCount - 1) / spanCount)) {
                dimensionPixelSize3 = DensityUtils.dpToPx(this.spacing.lastRowBottom).toInt()
                outRect.bottom = dimensionPixelSize3
            }
        }
    }
}
