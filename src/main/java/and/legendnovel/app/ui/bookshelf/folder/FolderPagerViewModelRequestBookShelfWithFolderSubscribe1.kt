/*
 * Orders shelf items by the folderId flags, then stores their books in viewModel.items and
 * publishes the items. Flag 1 sorts by lastReadTime, otherwise flag 2 sorts by book updateTime,
 * newest first, with top == 1 books ahead; with neither flag the input order stays.
 */
package and.legendnovel.app.ui.bookshelf.folder

import flags.BitmaskUtils
import app.bookstore.model.ShelfBookItem

internal class FolderPagerViewModelRequestBookShelfWithFolderSubscribe1(private val viewModel: FolderViewModel) : (List<ShelfBookItem>) -> Unit {
    override fun invoke(p0: List<ShelfBookItem>) {
        val items = if (BitmaskUtils.hasFlag(viewModel.folderId, 1)) {
            val hot = p0.filter { it.book.top == 1 }.sortedByDescending { it.lastReadTime }
            val normal = p0.filter { it.book.top != 1 }.sortedByDescending { it.lastReadTime }
            hot.toMutableList() + normal.toMutableList()
        } else if (BitmaskUtils.hasFlag(viewModel.folderId, 2)) {
            val hot = p0.filter { it.book.top == 1 }.sortedByDescending { it.book.updateTime }
            val normal = p0.filter { it.book.top != 1 }.sortedByDescending { it.book.updateTime }
            hot.toMutableList() + normal.toMutableList()
        } else {
            p0
        }
        // items keeps the published order, so list positions line up.
        viewModel.items = items.map { it.book }.toMutableList()
        viewModel.publishSubject.onNext(items.toMutableList())
    }
}
