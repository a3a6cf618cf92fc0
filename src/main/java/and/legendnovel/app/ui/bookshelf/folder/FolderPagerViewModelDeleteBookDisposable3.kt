/*
 * Emits true on the view model's error subject, ignoring the passed array.
 */
package and.legendnovel.app.ui.bookshelf.folder

internal class FolderPagerViewModelDeleteBookDisposable3(private val viewModel: FolderViewModel) : (IntArray) -> Unit {
    override fun invoke(p0: IntArray) {
        viewModel.errorSubject.onNext(true)
    }
}
