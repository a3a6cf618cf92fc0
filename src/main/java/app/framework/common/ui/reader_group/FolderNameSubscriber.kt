package app.framework.common.ui.reader_group

import app.bookstore.model.BookDetail2

/**
 * Subscriber class that sets the book title of the viewModel based on the book details.
 * This is used when getting the default folder name.
 */
internal class FolderNameSubscriber(
        private val viewModel: BookReaderViewModel
) : (BookDetail2) -> Unit {
    override fun invoke(detail: BookDetail2) {
        // Only the title is kept; all other detail fields are ignored.
        viewModel.bookTitle = detail.title
    }
}
