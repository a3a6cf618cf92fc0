/*
 * Applies a library sort when one of the sort popup's options is tapped: sortMode 0 picks book
 * sort 1 (recently read), 1 picks 2 (recently updated) and any other value picks -1 (arbitrary
 * order). An option that is already selected does nothing: the sort is not changed, no analytics
 * event is sent and mSortPopup is not called.
 */
package and.legendnovel.app.ui.bookshelf.shelf

import android.view.View
import com.evbetor.app.widget.CustomDrawableTextView
import com.telrezo.app.analytics.SensorsAnalytics

class SortOptionClickListener(
    private val sortOptionView: CustomDrawableTextView,
    private val fragment: BookShelfFragment,
    private val sortMode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (sortMode) {
            0 -> {
                val _this = fragment
                if (!sortOptionView.isSelected) {
                    _this.viewModel.changeBookSort(1)
                    SensorsAnalytics.trackLibrarySort("recently_read")
                    _this.mSortPopup.j()
                }
            }

            1 -> {
                val _this = fragment
                if (!sortOptionView.isSelected) {
                    _this.viewModel.changeBookSort(2)
                    SensorsAnalytics.trackLibrarySort("recently_updated")
                    _this.mSortPopup.j()
                }
            }

            else -> {
                val _this = fragment
                if (!sortOptionView.isSelected) {
                    // -1 is the only sort under which BookShelfFolderFragment enables folder
                    // dragging.
                    _this.viewModel.changeBookSort(-1)
                    SensorsAnalytics.trackLibrarySort("arbitrary_sorting")
                    _this.mSortPopup.j()
                }
            }
        }
    }
}
