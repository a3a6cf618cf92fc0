/*
 * Asks the repository to move each id in bookIds into folderName; the emitted string is not read.
 */
package and.legendnovel.app.ui.bookshelf.folder


internal class FolderPagerViewModelMoveToCollectionSubscribe1(private val viewModel: FolderViewModel, private val folderName: String, private val bookIds: MutableSet<Int>) : (String) -> Unit {
    override fun invoke(p0: String) {
        bookIds.forEach { viewModel.repository.moveBookToFolder(it, folderName) }
    }
}
