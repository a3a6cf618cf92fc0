/*
 * Maps an emitted array to one cloud-history deletion covering every captured bookId, each as its
 * decimal string. The emitted array is ignored, and an empty bookIds sends an empty list.
 */
package and.legendnovel.app.ui.bookshelf.readlog

import io.reactivex.SingleSource

internal class DeleteReadLogBookMapper(
    private val viewModel: ReadLogViewModel,
    private val bookIds: IntArray
) : (IntArray) -> io.reactivex.SingleSource<Boolean> {
    override fun invoke(it: IntArray): io.reactivex.SingleSource<Boolean> {
        return viewModel.repository
            .deleteCloudHistory(
                bookIds.map { ids -> ids.toString() }.toList()
            )
    }
}
