package and.legendnovel.app.ui.bookshelf.shelf

import app.bookstore.model.BookShelfBookItem

/**
 * Passes the list unchanged to updateShelfData for this fragment.
 */
internal fun BookShelfBookFragment.ShelfListApplier(): (
	List<BookShelfBookItem>
) -> Unit = { list: List<BookShelfBookItem> -> updateShelfData(this, list) }
