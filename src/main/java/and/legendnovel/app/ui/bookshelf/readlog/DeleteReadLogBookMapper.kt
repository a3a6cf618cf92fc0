package and.legendnovel.app.ui.bookshelf.readlog

import gi.a0_2
import kotlin.collections.g0_2

internal class DeleteReadLogBookMapper(
    private val viewModel: ReadLogViewModel,
    private val bookIds: IntArray
) : (IntArray) -> a0_2 {
    override fun invoke(it: IntArray): a0_2 {
        // The emitted array is ignored; the captured bookIds are sent as strings.
        return viewModel.repository
            .deleteCloudHistory(
                g0_2.M(
                    bookIds.map { ids -> ids.toString() }
                )
            )
    }
}
