/*
 * Handles the results of the folder dialogs for the bookshelf screens, with mode choosing which
 * owner and dialog an entered name belongs to. Mode 0 treats the name as a new folder from
 * BookShelfFolderFragment's add dialog; any other mode treats it as a rename from
 * FolderLongClickDialog's rename dialog. When a folder is chosen in the move dialog, a
 * confirmation input opens before BookShelfBookFragment's selected books are moved. Each path
 * casts owner and dialog to the types it expects, so a mismatched pair throws ClassCastException.
 */
package and.legendnovel.app.ui.bookshelf.shelf

import and.legendnovel.app.R
import and.legendnovel.app.ui.bookshelf.folder.AddFolderDialog
import and.legendnovel.app.ui.bookshelf.folder.FolderNameListener
import and.legendnovel.app.ui.bookshelf.folder.FolderSelectListener
import and.legendnovel.app.ui.bookshelf.folder.BookMoveToFolderDialog
import and.legendnovel.app.ui.bookshelf.folder.FolderInputCallback
import and.legendnovel.app.ui.bookshelf.folder.NameInputDialog
import and.legendnovel.app.ui.bookshelf.folder.RenameFolderDialog
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.DialogFragment

class FolderDialogListener(
    private val owner: Fragment,
    private val dialog: DialogFragment,
    private val mode: Int,
) : FolderNameListener, FolderSelectListener {

    override fun onNameEntered(folderName: String) {
        when (mode) {
            0 -> {
                val _this = (owner as BookShelfFolderFragment)
                // The match is exact string equality against folders already in the adapter; a
                // duplicate leaves the dialog open with the error text shown and creates nothing.
                val foundFolder = _this.mAdapter.data.find { it.folderName == folderName }
                val _dialog = (dialog as AddFolderDialog)
                if (foundFolder != null) {
                    _dialog.binding!!.dialogFolderErrorMsg.text =
                        owner.getString(R.string.dialog_folder_already_existed)
                    _dialog.binding!!.dialogFolderErrorMsg.visibility = View.VISIBLE
                } else {
                    _this.viewModel.createFolder(folderName)
                    _dialog.dismiss()
                }
            }

            else -> {
                (owner as FolderLongClickDialog).viewModel?.renameFolder(
                    folderName,
                    owner.folder!!.folderName
                )
                (dialog as RenameFolderDialog).dismiss()
            }
        }
    }

    override fun onFolderChosen(folderName: String) {
        // The confirmation dialog starts with the chosen name, and the text it returns is the
        // folder the books move to.
        val confirmDialog = NameInputDialog()
        confirmDialog.name = folderName
        val moveDialog = dialog as BookMoveToFolderDialog
        val fragment = owner as BookShelfBookFragment
        confirmDialog.listener = object : FolderInputCallback {
            // The selected books go into the named folder; then both dialogs close and the
            // shelf leaves manager mode.
            override fun onTextConfirmed(text: String) {
                // toSet copies the selected ids before onSelectionCleared runs below.
                fragment.viewModel.moveToCollection(text, fragment.mAdapter.selectedIds.toSet())
                confirmDialog.dismiss()
                moveDialog.dismiss()
                fragment.onSelectionCleared()
                fragment.setEditMode(false)
                (fragment.requireParentFragment() as BookShelfFragment).setManagerMode(false)
            }

            override fun cancel() {
                confirmDialog.dismiss()
            }
        }
        confirmDialog.show(fragment.childFragmentManager, "MoveToFolderConfirmDialog")
    }
}
