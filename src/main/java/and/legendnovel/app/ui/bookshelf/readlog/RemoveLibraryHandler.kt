/*
 * Gets the current user from the shelf repository's data source and sets that user's book state to
 * 1 in the local source. It then deletes the book's shelf row through bookShelfDao.
 */
package and.legendnovel.app.ui.bookshelf.readlog

import com.elritix.data.database.AppDatabase

internal class RemoveLibraryHandler(
    private val viewModel: ReadLogViewModel
) : (Int) -> Unit {
    override fun invoke(bookId: Int) {
        val dataSource = viewModel.mBookShelfRepository.dataSource
        val localSource = dataSource.localSource
        val userId = dataSource.currentUserId()
        localSource.updateBookState(userId, bookId, 1)
        (localSource.store.database as AppDatabase).bookShelfDao().delete(userId, bookId)
    }
}
