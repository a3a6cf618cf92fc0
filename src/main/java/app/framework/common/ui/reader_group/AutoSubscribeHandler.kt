package app.framework.common.ui.reader_group

/**
 * Handles the auto-subscribe event and updates the reader's state accordingly.
 * Sets [BookReaderViewModel.isVipMode] to the provided auto-subscribe status and updates
 * the auto-subscribe status in the bookshelf for the current book ID.
 */
internal class AutoSubscribeHandler(
        private val viewModel: BookReaderViewModel
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // The in-memory flag and the stored bookshelf setting both take the same value.
        viewModel.isVipMode = it
        viewModel.bookshelfRepository.setAutoSubscribe(viewModel.bookId, it)
    }
}
