package and.legendnovel.app.ui.bookshelf.folder

import and.legendnovel.app.R
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Shown when the folders chosen for deletion still hold books: only empty folders are deleted. */
class FolderCreateDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.dialog_folder_delete_not_empty)
            .setPositiveButton(R.string.confirm, null)
            .create()
}
