/*
 * Ignores its Boolean argument and only sets shouldScrollToTop to true.
 */
package and.legendnovel.app.ui.bookshelf.shelf

internal fun BookShelfBookFragment.TopBookActionHandler(): (
	Boolean
) -> Unit = { _: Boolean -> shouldScrollToTop = true }
