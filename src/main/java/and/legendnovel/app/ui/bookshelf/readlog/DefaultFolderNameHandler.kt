package and.legendnovel.app.ui.bookshelf.readlog

import app.bookstore.model.BookDetail2

/**
 * Takes BookDetail2 emissions; nothing on the view model changes as a result.
 */
internal class DefaultFolderNameHandler(
    private val viewModel: ReadLogViewModel
) : (BookDetail2) -> Unit {
    override fun invoke(bookDetail: BookDetail2) {
        // The folder name is read but not kept anywhere.
        viewModel.run {
            bookDetail.defaultFolderName
        }
    }
}
