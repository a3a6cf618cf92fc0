/*
 * Receives each chapter action event from the view model's stream and writes it to the debug log
 * under the view model's tag.
 */
package app.framework.common.ui.reader_group

import app.chapter.state.ChapterActionEvent
import io.reactivex.SingleSource
import timber.log.Timber

/**
 * Handles the chapter actions of the [BookReaderViewModel].
 */
internal class ChapterActionHandler(
        private val viewModel: BookReaderViewModel
) : (ChapterActionEvent) -> SingleSource<*> {
    override fun invoke(it: ChapterActionEvent): SingleSource<*> = viewModel.run {
        Timber.tag(logTag).d("newChapter: $it")
        throw NullPointerException()
    }
}
