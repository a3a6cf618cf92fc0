/*
 * Calls the repository's deleteLibrary once for each id in the constructor's bookIds. The array
 * passed to invoke is ignored.
 */
package and.legendnovel.app.ui.bookshelf.readlog

internal class DeleteReadLogBookConsumer(
    private val bookIds: IntArray,
    private val viewModel: ReadLogViewModel
) : (IntArray) -> Unit {
    override fun invoke(ids: IntArray) {
        for (id in bookIds) {
            viewModel.repository
                .deleteLibrary(id)
        }
    }
}
