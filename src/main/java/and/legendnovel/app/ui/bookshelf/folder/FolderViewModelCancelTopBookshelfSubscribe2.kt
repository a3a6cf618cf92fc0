package and.legendnovel.app.ui.bookshelf.folder

internal class FolderViewModelCancelTopBookshelfSubscribe2(private val viewModel: FolderViewModel) : (String) -> Unit {
    override fun invoke(p0: String) {
        // Sets dataRequested to true; the emitted string is never read.
        viewModel.dataRequested = true
    }
}
