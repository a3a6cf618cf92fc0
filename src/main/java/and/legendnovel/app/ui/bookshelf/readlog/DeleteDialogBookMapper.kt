/*
 * Maps an emitted Int to a cloud-history deletion for one book. The emitted value is ignored, and
 * the captured bookId is sent as a one-element string list.
 */
package and.legendnovel.app.ui.bookshelf.readlog

import io.reactivex.SingleSource

internal class DeleteDialogBookMapper(
    private val viewModel: ReadLogViewModel,
    private val bookId: Int
) : (Int) -> SingleSource<Boolean> {
    override fun invoke(it: Int): SingleSource<Boolean> {
        return viewModel.repository
            .deleteCloudHistory(
                listOf(
                        bookId.toString()
                    ).toList()
            )
    }
}
