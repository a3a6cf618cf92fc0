/*
 * Receives results from the folder dialogs: either a typed name for a new folder or a chosen
 * folder to move into. onNameEntered rejects a name already present in host's adapter data by
 * showing an error inside the add dialog, and shows a toast for an empty name. Otherwise it asks
 * host's view model to create the folder and closes the dialog. onFolderChosen opens a
 * NameInputDialog for the chosen name, and that dialog's listener depends on mode.
 */
package and.legendnovel.app.ui.bookshelf.folder

import android.view.View
import androidx.fragment.app.Fragment
import and.legendnovel.app.R
import com.evbetor.app.util.AppUtils

class FolderNameCallback : FolderNameListener, FolderSelectListener {
    val fragment: Fragment
    val host: BookMoveToFolderDialog
    val mode: Int

    constructor(fragment: Fragment, host: BookMoveToFolderDialog, mode: Int) {
        this.mode = mode
        this.fragment = fragment
        this.host = host
    }

    constructor(host: BookMoveToFolderDialog, fragment: AddFolderDialog) {
        mode = 0
        this.host = host
        this.fragment = fragment
    }

    override fun onNameEntered(folderName: String) {
        val data = host.adapter.data
        // The match is exact and case-sensitive, so "Books" and "books" count as different
        // folders.
        val existing = data.firstOrNull { it.folderName == folderName }
        // The cast throws unless fragment is an AddFolderDialog, which the two-argument
        // constructor guarantees.
        val addDialog = fragment as AddFolderDialog
        if (existing != null) {
            addDialog.let {
                val errMsg = host.getString(R.string.dialog_folder_already_existed)
                it.binding.dialogFolderErrorMsg.text = errMsg
                it.binding.dialogFolderErrorMsg.visibility = View.VISIBLE
            }
        } else {
            if (folderName.isEmpty()) {
                AppUtils.showToast(host.requireContext(), host.getString(R.string.dialog_folder_create_empty_error))
            } else {
                host.viewModel.createFolder(folderName)
                addDialog.dismiss()
            }
        }
    }

    override fun onFolderChosen(folderName: String) {
        // Mode 1 comes from the book info dialog, every other mode from the folder page
        when (mode) {
            1 -> {
                val dialog = NameInputDialog()
                dialog.name = folderName
                // Mode 1 here passes mode 0 on to FolderNameCallbackImpl, and every other mode
                // passes 1.
                dialog.listener = FolderNameCallbackImpl(fragment as FolderBookInfoDialog, dialog, host, 0)
                dialog.show(fragment.childFragmentManager, "MoveToFolderConfirmDialog")
            }
            else -> {
                val dialog = NameInputDialog()
                dialog.name = folderName
                dialog.listener = FolderNameCallbackImpl(fragment as FolderFragment, dialog, host, 1)
                dialog.show(fragment.childFragmentManager, "MoveToFolderConfirmDialog")
            }
        }
    }
}
