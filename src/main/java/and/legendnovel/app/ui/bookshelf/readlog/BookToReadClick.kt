/*
 * Opens the reader for the dialog's book with -1 and the "history" source tag, then closes the
 * dialog; nothing happens while readLog is null.
 */
package and.legendnovel.app.ui.bookshelf.readlog

import group.deny.app.reader.ReaderActivity

internal class BookToReadClick(
  private val dialog: ReadLogBookInfoDialog
) : (Unit) -> Unit {

  override fun invoke(p1: Unit) {
    dialog.readLog?.let {
      ReaderActivity.open(dialog.requireContext(), it.book.bookId, -1, "history")
      dialog.dismiss()
    }
  }
}
