/*
 * Handles three clicks in a RenameFolderDialog, chosen by index. Index 0 closes the dialog. Index
 * 1 validates the trimmed name and hands it to the shelf view model. Any other index clears the
 * input field.
 */
package and.legendnovel.app.ui.bookshelf.folder

import and.legendnovel.app.R
import android.view.View
import com.evbetor.app.util.AppUtils

class RenameFolderClickListener(
    val dialog: RenameFolderDialog,
    val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                dialog.shelfViewModel
                dialog.dismiss()
            }
            1 -> {
                // The duplicate check runs before the empty check. So "  Fav " with "Fav" in items
                // shows the inline error, and an empty string in items would take this branch
                // instead of the toast.
                if (dialog.items.contains(
                        dialog.binding!!.folderView.text.toString().trim()
                    )
                ) {
                    val errMsg = dialog.getString(/* resId = */
                        R.string.dialog_folder_already_existed
                    )
                    dialog.binding!!.errorMsg.text = errMsg
                    // Nothing in this listener hides the message again once it is shown.
                    dialog.binding!!.errorMsg.visibility = View.VISIBLE
                } else if (dialog.binding!!.folderView.text.toString().trim().isEmpty()) {
                    AppUtils.showToast(
                        dialog.requireContext(),
                        dialog.getString(R.string.dialog_folder_create_empty_error)
                    )
                } else {
                    val shelfViewModel = dialog.shelfViewModel
                    // The dialog stays open here, and a null shelfViewModel drops the name
                    // silently.
                    shelfViewModel?.onNameEntered(dialog.binding!!.folderView.text.toString().trim())
                }
            }
            else -> {
                // binding!! throws if the dialog's binding is already null.
                dialog.binding!!.folderView.setText("")
            }
        }
    }
}
