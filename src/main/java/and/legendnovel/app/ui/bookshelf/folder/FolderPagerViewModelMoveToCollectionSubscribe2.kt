/*
 * Emits true on the error subject; the emitted string is not read.
 */
package and.legendnovel.app.ui.bookshelf.folder

internal class FolderPagerViewModelMoveToCollectionSubscribe2(private val viewModel: FolderViewModel) : (String) -> Unit {
    override fun invoke(p0: String) {
        viewModel.errorSubject.onNext(true)
    }
}
