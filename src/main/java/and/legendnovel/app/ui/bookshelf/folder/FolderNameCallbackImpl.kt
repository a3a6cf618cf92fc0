/*
 * Handles confirm and cancel from the folder-name input dialog, with kind choosing the screen it
 * serves. Kind 0 moves the one book shown in FolderBookInfoDialog into the named group and updates
 * its label. Any other kind hands the name to FolderFragment. On confirm, both paths close the
 * input dialog and then the move dialog beneath it.
 */
package and.legendnovel.app.ui.bookshelf.folder

import and.legendnovel.app.R

import androidx.collection.ArraySet

// kind=0 -> FolderBookInfoDialog 路径（把当前书移入输入的分组）
// 其他 -> FolderFragment 路径（把选中的书移入输入的分组）
class FolderNameCallbackImpl(
    val fragment: androidx.fragment.app.Fragment,
    val moveDialog: NameInputDialog,
    val parentDialog: BookMoveToFolderDialog,
    val kind: Int
) : FolderInputCallback {
    override fun onTextConfirmed(folderName: String) {
        when (kind) {
            0 -> {
                // The set holds only the current book's id, so the move is made with exactly one
                // id.
                val bookIds = ArraySet<Int>(0)
                val f = fragment as FolderBookInfoDialog
                bookIds.add(f.book!!.book.id)
                f.viewModel.moveToCollection(folderName, bookIds)
                // The folder name is filled into the format string resource, so the label shows
                // the new group straight away.
                f.binding.localGroup.text = f.getString(R.string.dialog_book_local_group).run {
                    format(folderName)
                }
                moveDialog.dismiss()
                parentDialog.dismiss()
                // The info dialog closes only when it was opened from the shelf; otherwise it
                // stays open with the updated label.
                if (f.fromShelf) f.dismiss()
            }
            else -> {
                val f = fragment as FolderFragment
                // The select-all button is reset before action code 2 runs with the typed name and
                // isTop = true.
                f.resetSelectAllButton()
                f.handleFolderAction(2, folderName, isTop = true)
                moveDialog.dismiss()
                parentDialog.dismiss()
            }
        }
    }

    /**
     * Both branches close only the input dialog, so the move dialog beneath it stays open.
     */
    override fun cancel() {
        when (kind) {
            0 -> moveDialog.dismiss()
            else -> moveDialog.dismiss()
        }
    }
}
