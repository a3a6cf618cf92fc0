package genrelist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.DensityUtils

/** Spaces the book rows of a genre list: 12dp on the sides and between rows. */
class GenreListItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = DensityUtils.dpToPx(12)
        outRect.left = space
        outRect.right = space
        outRect.top = if (parent.getChildAdapterPosition(view) == 0) space else 0
        outRect.bottom = space
    }
}
