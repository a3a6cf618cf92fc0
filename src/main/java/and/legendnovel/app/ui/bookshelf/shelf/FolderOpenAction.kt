/*
 * Opens the long-pressed folder in FolderActivity with the view model's book sort, using 1 when
 * there is no view model, then closes the dialog.
 */
package and.legendnovel.app.ui.bookshelf.shelf

import and.legendnovel.app.ui.bookshelf.folder.FolderActivity

internal class FolderOpenAction(
    private val owner: FolderLongClickDialog
) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        FolderActivity.start(
            owner.requireContext(), owner.folder!!.folderName, owner.viewModel?.bookSort
                ?: 1
        )
        owner.dismiss()
    }
}
