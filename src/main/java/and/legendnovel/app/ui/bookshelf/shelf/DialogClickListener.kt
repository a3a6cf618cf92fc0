/*
 * Turns taps in AddToBookShelfDialog into actions on its welvaNo handler, choosing the action by
 * the code given at construction. With no handler set, every tap does nothing.
 */
package and.legendnovel.app.ui.bookshelf.shelf

import and.legendnovel.app.ui.bookshelf.folder.BookMoveToFolderDialog
import and.legendnovel.app.ui.bookshelf.folder.FolderSelectListener
import android.view.View

class DialogClickListener (val dialog: AddToBookShelfDialog, val action: Int) : View.OnClickListener {


    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // Cancel finishes the whole activity hosting the handler's fragment, not just this
                // dialog.
                dialog.welvaNo?.fragment?.activity?.finish()
            }
            1 -> {
                dialog.welvaNo?.addToFolder(dialog.folderName)
            }
            else -> {
                val handler = dialog.welvaNo
                if (handler != null) {
                    val fragment = handler.fragment
                    val folderDialog = BookMoveToFolderDialog()
                    // The chosen folder becomes folderName, which confirm (1) adds the book to.
                    folderDialog.folderListener = FolderSelectListener { dialog.folderName = it; folderDialog.dismiss() }
                    // The picker is shown on the handler fragment's child fragment manager, so it
                    // is tied to that fragment rather than to this dialog.
                    folderDialog.show(fragment.childFragmentManager, "BookMoveToFolderDialog")
                }
            }

        }
    }
}
