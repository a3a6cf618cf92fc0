/*
 * Passes a shelf list unchanged to updateShelfData for this fragment.
 */
package and.legendnovel.app.ui.bookshelf.shelf

import app.bookstore.model.ShelfBookItem

internal fun BookShelfBookFragment.ShelfListApplier(): (
	List<ShelfBookItem>
) -> Unit = { list: List<ShelfBookItem> -> BookShelfBookFragment.updateShelfData(this, list) }
