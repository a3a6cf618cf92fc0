/*
 * Ignores the delete result, then clears selection, leaves edit and manager mode and dismisses the
 * loading dialog.
 */
package and.legendnovel.app.ui.bookshelf.shelf

internal fun BookShelfBookFragment.DeleteResultHandler(): (
	Boolean
) -> Unit = { _: Boolean ->
	onSelectionCleared()
	setEditMode(false)
	loadingDialog.dismiss()
	(requireParentFragment() as BookShelfFragment).setManagerMode(false)
}
