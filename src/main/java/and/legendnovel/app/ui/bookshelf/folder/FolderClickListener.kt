/*
 * Routes clicks from the folder screen's buttons to FolderFragment, and the constructor's type
 * picks the action: going back, entering or leaving edit mode, toggling select all, moving the
 * selected books, or a default folder action. The select-all state lives in the editModeSelect
 * view's tag, not in the listener, so every listener instance sees the same state.
 */
package and.legendnovel.app.ui.bookshelf.folder

import and.legendnovel.app.R
import android.view.View
import com.evbetor.app.util.AppUtils

class FolderClickListener(private val fragment: FolderFragment, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment.activity?.onBackPressed()
            }
            1 -> {
                fragment.setEditMode(true)
                fragment.handleFolderAction(5, null, true)

            }
            2 -> {
                fragment.setEditMode(false)
                fragment.handleFolderAction(5, null, false)
            }
            3 -> {
                val tag = fragment.binding!!.editModeSelect.tag
                // The tag flips on each click: when "select_all" is set it is cleared and action 4
                // runs; otherwise it is set and action 3 runs, so the first click on an untagged
                // view runs action 3.
                if ("select_all" == tag) {
                    fragment.binding!!.editModeSelect.run {
                        setTag("")
                    }
                    fragment.handleFolderAction(4, null, true)
                } else {
                    fragment.binding!!.editModeSelect.run {
                        setTag("select_all")
                    }
                    fragment.handleFolderAction(3, null, true)
                }
            }
            4 -> {
                val count = fragment.mViewModel.getSelectedCount()
                // Up to 100 selected books may be moved; 101 or more shows an error toast and
                // opens no dialog.
                if (count > 100) {
                    AppUtils.showToast(fragment.requireContext(), fragment.getString(R.string.book_shelf_too_more_error))
                } else {
                    // A null folderName opens the move dialog with an empty name; both paths
                    // attach a FolderNameCallback with code 2 and use the child fragment manager.
                    fragment.folderName?.let {
                        val folderDialog = BookMoveToFolderDialog(it)
                        folderDialog.folderListener = FolderNameCallback(fragment, folderDialog, 2)
                        folderDialog.show(fragment.childFragmentManager, "BookMoveToFolderDialog")
                    } ?: run {
                        val folderDialog = BookMoveToFolderDialog("")
                        folderDialog.folderListener = FolderNameCallback(fragment, folderDialog, 2)
                        folderDialog.show(fragment.childFragmentManager, "BookMoveToFolderDialog")
                    }

                }


            }
            else -> {
                // Any type other than 0 to 4 falls through to action 1.
                fragment.handleFolderAction(1,null,true)
            }
        }
    }
}
