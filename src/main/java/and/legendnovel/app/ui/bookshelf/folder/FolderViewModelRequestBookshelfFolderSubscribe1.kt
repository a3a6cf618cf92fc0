/*
 * Turns flat shelf rows into folder entries, then both publishes and returns the ordered list.
 * Each folder gets the books sharing its name: updated is true if any of them has hasUpdate, and
 * lastSyncTime and lastReadTime are the latest among them, or 0 when there are none. Flag 1 of
 * pageIndex sorts by lastReadTime, otherwise flag 2 sorts by lastSyncTime, newest first, with top
 * values 1 and 2 kept ahead.
 */
package and.legendnovel.app.ui.bookshelf.folder

import flags.BitmaskUtils
import app.bookstore.model.ExtendBookShelfFolder
import app.bookstore.model.ShelfBookItem

internal class FolderViewModelRequestBookshelfFolderSubscribe1(private val viewModel: FolderViewModel2) : (List<ShelfBookItem>) -> List<ExtendBookShelfFolder> {
    override fun invoke(p0: List<ShelfBookItem>): List<ExtendBookShelfFolder> {
        // Rows with bookId > 0 count as books. Their count is published before any folder is
        // built.
        val syncedBookGroupByFolder = p0.filter { it.book.bookId > 0 }
        viewModel.countSubject.onNext(syncedBookGroupByFolder.size)

        // Rows with a folder name and bookId <= 0 stand for folders. A name that appears twice
        // yields two folders.
        val folders = p0.filter { it.book.folderName.isNotEmpty() && it.book.bookId <= 0 }.map { folder ->
            val bookList = syncedBookGroupByFolder.filter { it.book.folderName == folder.book.folderName }
            // Equals true exactly when any book in bookList has hasUpdate.
            val updated = syncedBookGroupByFolder.filter { it.book.folderName == folder.book.folderName }.find { book -> book.book.hasUpdate }?.book?.hasUpdate == true

            // The matched books only set the times and updated; the entry itself is built with an
            // empty list.
            ExtendBookShelfFolder(folder.book.tId, folder.book.folderName, folder.book.order,
                    folder.book.top, folder.book.createTime, emptyList(), false, updated).apply {
                lastSyncTime = bookList.maxByOrNull { it.lastSyncTime }?.lastSyncTime ?: 0
                lastReadTime = bookList.maxByOrNull { it.lastReadTime }?.lastReadTime ?: 0
            }
        }.toMutableList()

        return (if (BitmaskUtils.hasFlag(viewModel.pageIndex, 1)) {
            val hot = folders.filter { it.top == 1 || it.top == 2 }.sortedByDescending { it.lastReadTime }
            val normal = folders.filter { it.top != 1 && it.top != 2 }.sortedByDescending { it.lastReadTime }
            hot.toMutableList() + normal.toMutableList()
        } else if (BitmaskUtils.hasFlag(viewModel.pageIndex, 2)) {
            val hot = folders.filter { it.top == 1 || it.top == 2 }.sortedByDescending { it.lastSyncTime }
            val normal = folders.filter { it.top != 1 && it.top != 2 }.sortedByDescending { it.lastSyncTime }
            hot.toMutableList() + normal.toMutableList()
        } else folders).also {
            // The same ordered list goes to foldersSubject and back to the caller.
            viewModel.foldersSubject.onNext(it)
        }
    }
}
