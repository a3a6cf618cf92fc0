/*
 * Forwards each chapter LoadResult unchanged to catalogStateSubject, so its observers receive both
 * success and failure states.
 */
package app.framework.common.ui.reader_group

import app.bookstore.model.ChapterResult
import state.LoadResult

internal class ReportChapterConsumer(
    private val viewModel: BookReaderViewModel
) : Function1<LoadResult<ChapterResult>, Unit> {
    override fun invoke(it: LoadResult<ChapterResult>) {
        viewModel.catalogStateSubject.onNext(it)
    }
}
