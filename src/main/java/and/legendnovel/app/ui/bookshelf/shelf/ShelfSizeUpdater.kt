/*
 * Stores the list's size in shelfType; for example, three items give 3.
 */
package and.legendnovel.app.ui.bookshelf.shelf

import app.bookstore.model.ShelfBookItem

internal fun BookShelfBookFragment.ShelfSizeUpdater() = { list: List<ShelfBookItem> -> shelfType = list.size }
