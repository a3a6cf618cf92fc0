/*
 * Handles pull-to-refresh and the highlighting of filter choices for a GenreMoreFragment. A
 * refresh re-enables paging on the fragment's load-more listener before the view model reloads. On
 * a selection, kind 1 targets the status filter and any other kind the sort filter. In both cases
 * the parent's tag must hold the index of the previously selected child.
 */
package and.legendnovel.app.ui.discover.genre.more

import and.legendnovel.app.R
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.decoration.OnItemSelectListener

class GenreMoreListener(
    private val fragment: GenreMoreFragment,
    private val kind: Int,
) : SwipeRefreshLayout.OnRefreshListener, OnItemSelectListener {
    override fun onRefresh() {
        // This is reset first so that pages can load again after an end-of-list state.
        fragment.loadMoreListener.hasMoreData = true
        fragment.viewModel.refresh()
    }

    override fun onItemSelect(parent: View, itemLayout: View, position: Int) {
        when (kind) {
            1 -> {
                // parent.tag must be an Int index of a TextView child; otherwise the casts throw.
                val previousItem = (parent as ViewGroup).getChildAt(parent.tag as Int) as TextView
                previousItem.setTextColor(Color.parseColor("#333333"))
                previousItem.setBackgroundColor(Color.TRANSPARENT)

                val selectedItem = itemLayout as TextView
                selectedItem.setTextColor(Color.parseColor("#FF1212"))
                selectedItem.setBackgroundResource(R.drawable.bg_search_filter_edit)

                // Records the new position on searchStatus, and applyFilters runs after that.
                fragment.binding.searchStatus.tag = position
                fragment.applyFilters()
            }
            else -> {
                val previousItem = (parent as ViewGroup).getChildAt(parent.tag as Int) as TextView
                previousItem.setTextColor(Color.parseColor("#333333"))
                previousItem.setBackgroundColor(Color.TRANSPARENT)

                val selectedItem = itemLayout as TextView
                selectedItem.setTextColor(Color.parseColor("#FF1212"))
                selectedItem.setBackgroundResource(R.drawable.bg_search_filter_edit)

                // Same steps as the status branch, except the position is saved on searchSort.
                fragment.binding.searchSort.tag = position
                fragment.applyFilters()
            }
        }
    }
}
