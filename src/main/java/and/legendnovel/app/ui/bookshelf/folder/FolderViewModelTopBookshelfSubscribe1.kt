/*
 * Calls setTopOrderByTidUpdate with the stored tId; the emitted string is not read.
 */
package and.legendnovel.app.ui.bookshelf.folder

internal class FolderViewModelTopBookshelfSubscribe1(private val viewModel: FolderViewModel2, private val tId: String) : (String) -> Unit {
    override fun invoke(p0: String) {
        viewModel.repository.setTopOrderByTidUpdate(tId)
    }
}
