/*
 * Emits true on the error subject, ignoring the emitted value.
 */
package and.legendnovel.app.ui.bookshelf.folder

internal class FolderPagerViewModelSortShelfBookSubscribe2(private val viewModel: FolderViewModel) : (Int) -> Unit {
    override fun invoke(p0: Int) {
        viewModel.errorSubject.onNext(true)
    }
}
