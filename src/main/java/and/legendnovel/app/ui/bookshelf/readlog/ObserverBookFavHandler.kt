/*
 * Publishes on folderNameSubject whether the favorite shelf list is non-empty;
 * ReadLogBookInfoDialog feeds that value to BookShelfToggle.
 */
package and.legendnovel.app.ui.bookshelf.readlog

import app.bookstore.model.ShelfBookItem

internal class ObserverBookFavHandler(
    private val viewModel: ReadLogViewModel
) : (List<ShelfBookItem>) -> Unit {
    override fun invoke(list: List<ShelfBookItem>) {
        viewModel.folderNameSubject.onNext(list.isNotEmpty())
    }
}
