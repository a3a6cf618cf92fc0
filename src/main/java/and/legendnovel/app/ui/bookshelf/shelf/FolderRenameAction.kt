package and.legendnovel.app.ui.bookshelf.shelf

import and.legendnovel.app.R
import and.legendnovel.app.ui.bookshelf.folder.RenameFolderDialog
import com.evbetor.app.util.AppUtils
import app.bookstore.model.ExtendBookShelfFolder

internal class FolderRenameAction(
    private val owner: FolderLongClickDialog
) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        // The limit is the same as for pinning. Above 100, only the toast shows and this dialog
        // stays open.
        if (owner.folderCount <= 100) {
            val dialog = RenameFolderDialog()
            dialog.items = ArrayList<Any>(owner.mFolderNames)
            // The rename dialog hands a checked new name to the shelf's folder listener (mode 1:
            // rename the long-pressed folder), which also closes it.
            dialog.shelfViewModel = FolderDialogListener(owner, dialog, 1)

            // The rename dialog is shown through the parent fragment manager, so it stays up after
            // this dialog is dismissed.
            dialog.show(owner.parentFragmentManager, "AddFolderDialog")
            owner.dismiss()
        } else {
            AppUtils.showToast(
                owner.requireContext(),
                owner.getString(R.string.book_shelf_too_more_error)
            )
        }
    }
}
