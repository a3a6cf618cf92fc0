package and.legendnovel.app.ui.bookshelf.shelf

import app.bookstore.model.BookShelfBookItem

/**
 * Stores the item count in shelfType; an empty list gives 0.
 */
internal fun BookShelfBookFragment.ShelfSizeUpdater() = { list: List<BookShelfBookItem> -> shelfType = list.size }
