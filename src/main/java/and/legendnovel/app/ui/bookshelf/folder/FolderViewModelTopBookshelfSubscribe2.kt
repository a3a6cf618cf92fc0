package and.legendnovel.app.ui.bookshelf.folder

internal class FolderViewModelTopBookshelfSubscribe2(private val viewModel: FolderViewModel2) : (String) -> Unit {
    override fun invoke(p0: String) {
        // Loading is shown first, then hasMore is set; the emitted string is unused.
        viewModel.loadingSubject.onNext(true)
        viewModel.hasMore = true
    }
}
