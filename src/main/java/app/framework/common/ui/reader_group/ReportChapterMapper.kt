/*
 * Wraps a ChapterResult in a LoadResult marked SuccessState; it holds no state, so one shared
 * instance serves every stream.
 */
package app.framework.common.ui.reader_group

import app.bookstore.model.ChapterResult
import state.LoadResult
import state.SuccessState

internal object ReportChapterMapper : Function1<ChapterResult, LoadResult<ChapterResult>> {
    override fun invoke(it: ChapterResult): LoadResult<ChapterResult> {
        return LoadResult(SuccessState, it)
    }
}
