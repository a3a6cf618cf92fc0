/*
 * Takes whether the dialog's book is on the shelf, stores it in isLoaded for BookAddShelfClick,
 * and labels the shelf button as delete or add; a null value changes nothing.
 */
package and.legendnovel.app.ui.bookshelf.readlog

import and.legendnovel.app.R

internal class BookShelfToggle(
  private val dialog: ReadLogBookInfoDialog
) : (Boolean?) -> Unit {
  override fun invoke(add: Boolean?) {
    add?.let {
      dialog.isLoaded = it
      if (it) {
        // binding is force-unwrapped, so this must only run while the dialog's view exists.
        val dialogMoveGroup = dialog.binding!!.dialogBookMoveGroupText
        val text = dialog.getString(R.string.dialog_read_log_shelf_del)
        dialogMoveGroup.text = text
      } else {
        val dialogMoveGroup2 = dialog.binding!!.dialogBookMoveGroupText
        val text2 = dialog.getString(R.string.dialog_read_log_shelf_add)
        dialogMoveGroup2.text = text2
      }
    }
  }
}
