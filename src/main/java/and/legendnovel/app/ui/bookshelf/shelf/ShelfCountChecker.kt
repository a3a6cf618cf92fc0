/*
 * Once per refresh request, shows a toast when the count exceeds 100, so 101 warns but 100 does
 * not.
 */
package and.legendnovel.app.ui.bookshelf.shelf

import and.legendnovel.app.R
import com.evbetor.app.util.AppUtils

internal fun BookShelfBookFragment.ShelfCountChecker(): (Int) -> Unit = {
	if (shouldRefresh) {
		if (it > 100) {
			AppUtils.showToast(requireContext(), getString(R.string.book_shelf_too_more_error))
		}
		shouldRefresh = false
	}
}
