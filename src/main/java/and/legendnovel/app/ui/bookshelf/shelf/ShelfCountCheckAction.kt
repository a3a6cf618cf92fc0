/*
 * Stores each reported count in scrollDistance. Only while needsRefresh is set, it shows a toast
 * for counts above 100 and then clears the flag, so later counts never warn again.
 */
package and.legendnovel.app.ui.bookshelf.shelf

import and.legendnovel.app.R
import com.evbetor.app.util.AppUtils

internal class ShelfCountCheckAction(
    private val fragment: BookShelfFolderFragment
) : Function1<Int?, Unit> {
    override fun invoke(integer: Int?) {
        val count = integer!!
        fragment.scrollDistance = count
        if (fragment.needsRefresh) {
            if (count > 100) {
                AppUtils.showToast(
                    fragment.requireContext(),
                    fragment.getString(R.string.book_shelf_too_more_error)
                )
            }
            fragment.needsRefresh = false
        }
    }
}
