/*
 * Emits true on the view model's loading subject, ignoring the passed array.
 */
package and.legendnovel.app.ui.bookshelf.folder

internal class FolderPagerViewModelDeleteBookDisposable2(private val viewModel: FolderViewModel) : (IntArray) -> Unit {
    override fun invoke(p0: IntArray) {
        viewModel.loadingSubject.onNext(true)
    }
}
