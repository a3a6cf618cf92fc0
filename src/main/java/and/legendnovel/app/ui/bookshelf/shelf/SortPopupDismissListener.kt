/*
 * Restores the activity window's alpha to full opacity when the sort popup is dismissed; both mode
 * branches do the same thing.
 */
package and.legendnovel.app.ui.bookshelf.shelf

import android.view.WindowManager
import android.widget.PopupWindow

class SortPopupDismissListener(
    private val fragment: BookShelfFragment,
    private val mode: Int
) : PopupWindow.OnDismissListener {


    override fun onDismiss() {
        when (mode) {
            0 -> {
                val _this = fragment
                val layoutParams: WindowManager.LayoutParams = _this.requireActivity().window.attributes
                // The attributes are assigned back to the window because changing the fetched
                // object alone does not apply the new alpha.
                layoutParams.alpha = 1.0f
                _this.requireActivity().window.attributes = layoutParams
            }

            else -> {
                val _this = fragment
                val layoutParams2: WindowManager.LayoutParams = _this.requireActivity().window.attributes
                layoutParams2.alpha = 1.0f
                _this.requireActivity().window.attributes = layoutParams2
            }
        }
    }
}
