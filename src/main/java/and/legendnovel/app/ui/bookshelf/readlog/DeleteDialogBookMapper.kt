package and.legendnovel.app.ui.bookshelf.readlog

import gi.a0_2
import kotlin.collections.g0_2

internal class DeleteDialogBookMapper(
    private val viewModel: ReadLogViewModel,
    private val bookId: Int
) : (Int) -> a0_2 {
    /**
     * The incoming value is ignored; the cloud delete uses the captured bookId as text.
     */
    override fun invoke(it: Int): a0_2 {
        return viewModel.repository
            .deleteCloudHistory(
                g0_2.M(
                    listOf(
                        bookId.toString()
                    )
                )
            )
    }
}
