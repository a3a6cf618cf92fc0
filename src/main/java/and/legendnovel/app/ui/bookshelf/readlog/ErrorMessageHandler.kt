/*
 * Handles the result of the dialog's shelf request: success relabels the shelf button as delete,
 * and an error either shows a toast or queues the add.
 */
package and.legendnovel.app.ui.bookshelf.readlog

import com.evbetor.app.domain.ComponentResource
import com.evbetor.app.domain.ErrorState
import com.evbetor.app.domain.SuccessState
import com.evbetor.app.util.AppUtils

import app.dispatch.AppHelper

import app.tasks.AppPreferences

import and.legendnovel.app.R

internal class ErrorMessageHandler(
  private val dialog: ReadLogBookInfoDialog
) : (ComponentResource<*>) -> Unit {
  override fun invoke(result: ComponentResource<*>) {
    when (val state = result.state) {
      is SuccessState -> {
        val dialogMoveGroup = dialog.binding!!.dialogBookMoveGroupText
        val text = dialog.getString(R.string.dialog_read_log_shelf_del)
        dialogMoveGroup.text = text
      }
      is ErrorState -> {
        val context = dialog.requireContext()
        val errorCode = state.code
        val message = AppPreferences.errorMessage(context, state.message, errorCode)
        // Only code -3 shows the resolved message as a toast; any other error code hands the book
        // id to AppHelper.enqueueAddToBookShelf.
        if (state.code == -3) {
          AppUtils.showToast(dialog.requireContext(), message)
        } else {
          dialog.readLog?.let { AppHelper.enqueueAddToBookShelf(it.book.bookId) }
        }
      }
    }
  }
}
