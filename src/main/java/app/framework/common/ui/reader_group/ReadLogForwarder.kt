package app.framework.common.ui.reader_group

import app.bookstore.model.ReadLog

/**
 * Pushes the chapter of each read log onto the view model's chapter-load subject.
 */
internal class ReadLogForwarder(private val viewModel: BookReaderViewModel) : (ReadLog) -> Unit {
    override fun invoke(readLog: ReadLog) {
        viewModel.chapterLoadSubject.onNext(readLog.chapterId)
    }
}
