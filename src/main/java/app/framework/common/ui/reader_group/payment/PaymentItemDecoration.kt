/*
 * Sets the spacing around payment items in a RecyclerView, with separate gaps for the first and
 * last adapter positions. Three modes give different dp values, and one of them also adds a bottom
 * gap. The items list is read only for its size, to find the last position.
 */
package app.framework.common.ui.reader_group.payment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.DensityUtils

class PaymentItemDecoration(val items: List<*>, val mode: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Mode 0: the first item gets 20dp left, the last gets 14dp left and 20dp right, and the
        // others get 14dp left. With a single item, position 0 takes the first branch, so it gets
        // no right gap. A view with no adapter position (-1) takes the middle branch.
        when(mode){
            0 -> {
                super.getItemOffsets(outRect, view, parent, state)
                val itemPosition = parent.getChildAdapterPosition(view)
                if (itemPosition == 0) {
                    outRect.left = DensityUtils.dpToPx(20).toInt()
                } else if (itemPosition == items.size - 1) {
                    outRect.left = DensityUtils.dpToPx(14).toInt()
                    outRect.right = DensityUtils.dpToPx(20).toInt()
                } else {
                    outRect.left = DensityUtils.dpToPx(14).toInt()
                }
            }
            // Mode 1: the left gap is 16dp for the first item and 20dp for the others. The
            // last-item check is separate, so a single item gets 16dp left and 20dp right.
            1 -> {
                super.getItemOffsets(outRect, view, parent, state)
                val itemPosition = parent.getChildAdapterPosition(view)
                if (itemPosition == 0) {
                    outRect.left = DensityUtils.dpToPx(16).toInt()
                } else {
                    outRect.left = DensityUtils.dpToPx(20).toInt()
                }
                if (itemPosition == items.size - 1) {
                    outRect.right = DensityUtils.dpToPx(20).toInt()
                }
            }
            else -> {
                // Any other mode works like mode 1, but with 20dp and 14dp left gaps and an 8dp
                // bottom gap on every item.
                super.getItemOffsets(outRect, view, parent, state)
                val itemPosition = parent.getChildAdapterPosition(view)
                if (itemPosition == 0) {
                    outRect.left = DensityUtils.dpToPx(20).toInt()
                } else {
                    outRect.left = DensityUtils.dpToPx(14).toInt()
                }
                if (itemPosition == items.size - 1) {
                    outRect.right = DensityUtils.dpToPx(20).toInt()
                }
                outRect.bottom = DensityUtils.dpToPx(8).toInt()
            }
        }
    }
}
