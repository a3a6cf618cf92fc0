/*
 * Opens the detail screen for the dialog's book and closes the dialog; a null readLog makes the
 * press do nothing.
 */
package and.legendnovel.app.ui.bookshelf.readlog

import com.evbetor.app.ui.bookdetail.BookDetailActivity

internal class BookDetailClick(
  private val dialog: ReadLogBookInfoDialog
) : (Unit) -> Unit {
  override fun invoke(p1: Unit) {
    dialog.readLog?.let {
      BookDetailActivity.openBookDetail(it.book.bookId, dialog.requireContext())
      dialog.dismiss()
    }
  }
}
