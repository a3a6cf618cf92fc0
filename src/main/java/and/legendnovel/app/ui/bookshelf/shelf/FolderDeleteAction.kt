/*
 * Handles the delete choice in a folder's long-press dialog. Folders with top above 1 are refused
 * with a toast. Empty folders are deleted by name through the view model and the dialog closes.
 * Folders that still hold books are refused with a toast, and in both refusals the dialog stays
 * open.
 */
package and.legendnovel.app.ui.bookshelf.shelf

import and.legendnovel.app.R
import com.evbetor.app.util.AppUtils

internal class FolderDeleteAction(
    private val owner: FolderLongClickDialog
) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        owner.folder!!.run {
            if (top > 1) {
                AppUtils.showToast(
                    owner.requireContext(),
                    owner.getString(R.string.dialog_folder_delete_default)
                )
            } else if (books.isEmpty()) {
                owner.viewModel!!.deleteFolder(folderName)
                owner.dismiss()
            } else {
                AppUtils.showToast(
                    owner.requireContext(),
                    owner.getString(R.string.dialog_folder_delete_not_empty)
                )
            }
        }
    }
}
