/*
 * Asks the view model to delete the dialog's book, then closes the dialog; without a readLog it
 * does nothing.
 */
package and.legendnovel.app.ui.bookshelf.readlog

internal class BookDelClick(
  private val dialog: ReadLogBookInfoDialog
) : (Unit) -> Unit {
  override fun invoke(p1: Unit) {
    dialog.readLog?.let {
      dialog.viewModel.deleteDialogBook(it.book.bookId)
      dialog.dismiss()
    }
  }
}
