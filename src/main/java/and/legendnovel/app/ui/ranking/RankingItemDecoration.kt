package and.legendnovel.app.ui.ranking

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.DensityUtils

/** Spaces the book rows of a ranking: 16dp on the sides, 12dp between rows. */
class RankingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = DensityUtils.dpToPx(16)
        outRect.right = DensityUtils.dpToPx(16)
        outRect.top = if (parent.getChildAdapterPosition(view) == 0) DensityUtils.dpToPx(12) else 0
        outRect.bottom = DensityUtils.dpToPx(12)
    }
}
