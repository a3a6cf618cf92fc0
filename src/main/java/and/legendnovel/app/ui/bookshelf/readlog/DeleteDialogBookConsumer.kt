package and.legendnovel.app.ui.bookshelf.readlog

internal class DeleteDialogBookConsumer(
    private val viewModel: ReadLogViewModel,
    private val bookId: Int
) : (Int) -> Unit {
    /**
     * The emitted value is ignored; only the captured bookId is removed from the history.
     */
    override fun invoke(integer: Int) {
        viewModel.repository
            .deleteLibrary(bookId)
    }
}
