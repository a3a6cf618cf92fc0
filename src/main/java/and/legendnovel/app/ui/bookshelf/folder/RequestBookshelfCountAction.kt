/*
 * Publishes the size of each bookshelf page to loadSubject, where InitClickFolderNewAddAction
 * reads it as the book count.
 */
package and.legendnovel.app.ui.bookshelf.folder

import app.bookstore.model.ShelfBookItem

internal class RequestBookshelfCountAction(private val viewModel: BookMoveToViewModel) : Function1<MutableList<ShelfBookItem>, Unit> {
    override fun invoke(page: MutableList<ShelfBookItem>) = viewModel.loadSubject.onNext(page.size)
}
