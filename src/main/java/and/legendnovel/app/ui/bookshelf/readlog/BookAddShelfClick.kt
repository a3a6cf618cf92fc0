/*
 * Handles the info dialog's shelf button, either removing the shown book from the library or
 * logging analytics and adding it, then closes the dialog.
 */
package and.legendnovel.app.ui.bookshelf.readlog

import com.telrezo.app.analytics.SensorsAnalytics

import analytics.Analytics

internal class BookAddShelfClick(
  private val dialog: ReadLogBookInfoDialog
) : (Unit) -> Unit {
  override fun invoke(unit: Unit) {
    // isLoaded is set by BookShelfToggle and marks the book as already shelved, so this press
    // removes it.
    if (dialog.isLoaded) {
      dialog.readLog?.let {
        dialog.viewModel.removeLibrary(it.book.bookId)
        dialog.dismiss()
      }
    } else {
      dialog.readLog?.let {
        val bookId = it.book.bookId
        Analytics.logAddToLibrary(bookId.toString())
        dialog.viewModel.addToLibrary(bookId)
        SensorsAnalytics.trackAddToLibrary(bookId.toString(), it.book.status.toString(), "0", true)
      }
      // Runs even when readLog is null, so the add path always closes the dialog.
      dialog.dismiss()
    }
  }
}
