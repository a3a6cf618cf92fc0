/*
 * Enables delete and move only when the count is non-zero, and passes the count to the parent's
 * select-all text.
 */
package and.legendnovel.app.ui.bookshelf.shelf

internal fun BookShelfBookFragment.SelectCountHandler(): (Int) -> Unit = { count: Int ->
	if (count != 0) {
		mDelete.isEnabled = true
		mViewShelfMove.isEnabled = true
	} else {
		mDelete.isEnabled = false
		mViewShelfMove.isEnabled = false
	}
	(requireParentFragment() as BookShelfFragment).updateSelectAllText(count)
}
