package and.legendnovel.app.ui.bookshelf.folder

internal class FolderViewModelCancelTopBookshelfSubscribe2(private val viewModel: FolderViewModel2) : (String) -> Unit {
    override fun invoke(p0: String) {
        // Sets hasMore to true; the emitted string is never read.
        viewModel.hasMore = true
    }
}
