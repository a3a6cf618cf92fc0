package and.legendnovel.app.ui.bookshelf.folder

internal class FolderViewModelTopBookshelfSubscribe2(private val viewModel: FolderViewModel) : (String) -> Unit {
    override fun invoke(p0: String) {
        // Loading is shown first, then dataRequested is set; the emitted string is unused.
        viewModel.showLoadingSubject.onNext(true)
        viewModel.dataRequested = true
    }
}
