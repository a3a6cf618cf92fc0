/*
 * Runs one of three actions on an AddFolderDialog, chosen by the mode given at construction.
 * Confirm passes the trimmed name to the dialog's listener, or shows a toast if the name is empty.
 * Cancel dismisses the dialog, and any other mode clears the text field.
 */
package and.legendnovel.app.ui.bookshelf.folder

import android.view.View
import and.legendnovel.app.R
import com.evbetor.app.util.AppUtils

class AddFolderClickListener(val dialog: AddFolderDialog, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            TYPE_CONFIRM -> {
                val binding = dialog.binding!!
                if (binding.dialogFolderView.text.toString().trim().isEmpty()) {
                    AppUtils.showToast(
                        dialog.requireContext(),
                        dialog.getString(R.string.dialog_folder_create_empty_error)
                    )
                } else {
                    dialog.listener?.onNameEntered(dialog.binding!!.dialogFolderView.text.toString().trim())
                }
            }
            TYPE_CANCEL -> {
                dialog.dismiss()
            }
            else -> {
                // Reached by TYPE_CLEAR and also by any unknown mode value.
                dialog.binding!!.dialogFolderView.setText("")
            }
        }
    }

    companion object {
        const val TYPE_CANCEL = 0
        const val TYPE_CONFIRM = 1
        const val TYPE_CLEAR = 2
    }
}
