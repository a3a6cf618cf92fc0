/*
 * Success callback for a bookshelf page that does nothing with the list it receives.
 */
package and.legendnovel.app.ui.bookshelf.folder

import app.bookstore.model.ShelfBookItem

internal object RequestBookshelfNoopAction : Function1<MutableList<ShelfBookItem>, Unit> {
    override fun invoke(page: MutableList<ShelfBookItem>) {
        // Ignore
    }
}
