/*
 * For each id in bookIds, saves a chapter record with value 1 and then deletes that shelf row,
 * both for the current user; the passed array is ignored.
 */
package and.legendnovel.app.ui.bookshelf.folder

import com.elritix.data.database.AppDatabase

internal class FolderPagerViewModelDeleteBookDisposable1(private val bookIds: IntArray, private val viewModel: FolderViewModel) : (IntArray) -> Unit {
    override fun invoke(p0: IntArray) {
        bookIds.forEach {
            viewModel.repository.apply {
                val localStore = coreStore.localStore
                val userId = coreStore.userId()
                localStore.saveChapterRecord(it, 1, userId)
                localStore.dbProvider.instance.bookShelfDao().delete(userId, it)
            }
        }
    }
}
