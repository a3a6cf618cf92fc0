/*
 * Sets item offsets for grids and linear lists from carousel spacing given in dp plus a fixed 20dp
 * outer margin, converting to pixels on each call. Grids split the padding across spans so every
 * span gets the same total inset. Linear lists give the end items the outer margin and share the
 * spacing between neighbours in halves.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deferred.CarouselSpacing
import app.dispatch.DensityUtils

class MarginItemDecoration(spacing: CarouselSpacing) : RecyclerView.ItemDecoration() {
    /**
     * Spacing values are dp, copied once from the CarouselSpacing and converted to pixels on every
     * offset call.
     */
    val firstRowSpacing: Int
    val columnSpacing: Int
    val rowSpacing: Int

    init {
        firstRowSpacing = spacing.firstRowSpacing
        columnSpacing = spacing.columnSpacing
        rowSpacing = spacing.rowSpacing
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        var size3: Int
        var size6: Int
        var size7: Int
        var dimensionPixelSize: Int
        var dimensionPixelSize2: Int
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = parent.layoutManager
        val itemCount = parent.adapter?.itemCount ?: 0
        // GridLayoutManager is a LinearLayoutManager, so it must be tested first, or grids would
        // take the linear branch.
        if (layoutManager is GridLayoutManager) {
            var f2: Float
            if (layoutManager.orientation == 1) {
                val spanCount = layoutManager.spanCount
                val childAdapterPosition = parent.getChildAdapterPosition(view)
                val i = childAdapterPosition % spanCount
                // The outer edge is two separately truncated 20dp conversions, so it is a whole
                // number of pixels.
                val dimensionPixelSize3 = (DensityUtils.dpToPx(20.0f).toInt()).toFloat() + (DensityUtils.dpToPx(20.0f).toInt()).toFloat()
                val f3 = DensityUtils.dpToPx(this.columnSpacing.toFloat())
                val f4 = i.toFloat()
                val total = (spanCount - 1) * f3 + 2 * dimensionPixelSize3
                // Every column gets the same left plus right total, total / spanCount. At density
                // 1 with 2 spans, edge 40 and gap 10, total is 90 and the share is 45. Column 0
                // gets 40/5 and column 1 gets 5/40, so neighbours sit 10 apart.
                outRect.left = ((f4 * (f3 - (total / spanCount))) + dimensionPixelSize3).toInt()
                outRect.right = ((((i + 1) * total) / spanCount.toFloat()) - (f4 * f3) - dimensionPixelSize3).toInt()
                if (childAdapterPosition < spanCount) {
                    f2 = this.firstRowSpacing.toFloat()
                } else {
                    f2 = this.rowSpacing.toFloat()
                }
                outRect.top = DensityUtils.dpToPx(f2).toInt()
                if (childAdapterPosition >= spanCount * ((itemCount / spanCount) - 1)) {
                    outRect.bottom = DensityUtils.dpToPx(0.0f).toInt()
                }
            } else {
                val spanCount2 = layoutManager.spanCount
                val childAdapterPosition2 = parent.getChildAdapterPosition(view)
                val i2 = childAdapterPosition2 % spanCount2
                val firstRow = DensityUtils.dpToPx(this.firstRowSpacing.toFloat())
                val dimensionPixelSize4 = DensityUtils.dpToPx(0.0f) + firstRow
                val f5 = DensityUtils.dpToPx(this.rowSpacing.toFloat())
                val f6 = i2.toFloat()
                val total2 = (spanCount2 - 1) * f5 + dimensionPixelSize4
                // The same split runs vertically across spans, but the edge is counted once, so
                // only the first span gets firstRowSpacing above it. At density 1 with 2 spans,
                // edge 20 and gap 10, total is 30: span 0 gets top 20 and bottom -5, and span 1
                // gets top 15 and bottom 0.
                outRect.top = ((f6 * (f5 - (total2 / spanCount2))) + dimensionPixelSize4).toInt()
                outRect.bottom = ((((i2 + 1) * total2) / spanCount2.toFloat()) - (f6 * f5) - dimensionPixelSize4).toInt()
                if (childAdapterPosition2 < spanCount2) {
                    size3 = DensityUtils.dpToPx(20.0f).toInt()
                } else {
                    size3 = DensityUtils.dpToPx(this.columnSpacing.toFloat()).toInt()
                }
                outRect.left = size3
                // (itemCount - 1) / spanCount is the index of the last column. With 7 items and 2
                // spans it is 3, so only position 6 gets the right margin.
                if (childAdapterPosition2 >= spanCount2 * ((itemCount - 1) / spanCount2)) {
                    outRect.right = DensityUtils.dpToPx(20.0f).toInt()
                }
            }
        } else if (layoutManager is LinearLayoutManager) {
            val childAdapterPosition3 = parent.getChildAdapterPosition(view)
            when (layoutManager.orientation) {
                0 -> {
                    if (childAdapterPosition3 == 0) {
                        size7 = DensityUtils.dpToPx(20.0f).toInt()
                    } else {
                        // Middle items take half the column spacing on each side, so neighbours
                        // are the full spacing apart. The halving uses integer division, so an odd
                        // pixel count loses one pixel.
                        size7 = DensityUtils.dpToPx(this.columnSpacing.toFloat()).toInt() / 2
                    }
                    outRect.left = size7
                    if (childAdapterPosition3 == itemCount - 1) {
                        size6 = DensityUtils.dpToPx(20.0f).toInt()
                    } else {
                        size6 = DensityUtils.dpToPx(this.columnSpacing.toFloat()).toInt() / 2
                    }
                    outRect.right = size6
                    outRect.top = DensityUtils.dpToPx(this.firstRowSpacing.toFloat()).toInt()
                    outRect.bottom = DensityUtils.dpToPx(0.0f).toInt()
                }
                1 -> {
                    outRect.left = DensityUtils.dpToPx(20.0f).toInt()
                    outRect.right = DensityUtils.dpToPx(20.0f).toInt()
                    if (childAdapterPosition3 == 0) {
                        dimensionPixelSize = DensityUtils.dpToPx(this.firstRowSpacing.toFloat()).toInt()
                    } else {
                        dimensionPixelSize = DensityUtils.dpToPx(this.rowSpacing.toFloat()).toInt() / 2
                    }
                    outRect.top = dimensionPixelSize
                    if (childAdapterPosition3 == itemCount - 1) {
                        dimensionPixelSize2 = DensityUtils.dpToPx(0.0f).toInt()
                    } else {
                        dimensionPixelSize2 = DensityUtils.dpToPx(this.rowSpacing.toFloat()).toInt() / 2
                    }
                    outRect.bottom = dimensionPixelSize2
                }
            }
        }
    }
}
