package and.legendnovel.app.ui.bookshelf.folder

import app.dispatch.AppUtils

internal class FolderPagerViewModelMoveToCollectionSubscribe1(private val viewModel: FolderPagerViewModel, private val folderName: String, private val bookIds: MutableSet<Int>) : (String) -> Unit {
    override fun invoke(p0: String) {
        // Saves the captured book ids under folderName; the emitted string is not used.
        AppUtils.saveFolderBooks(viewModel.repository, folderName, bookIds)
    }
}
