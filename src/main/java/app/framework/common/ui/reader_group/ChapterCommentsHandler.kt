package app.framework.common.ui.reader_group

import app.bookstore.model.ChapterComments

/**
 *  A function that handles the fetched comments of a chapter.
 *  It saves the chapter comments in the viewModel's cache and sends it to the downloadStateSubject.
 */
internal class ChapterCommentsHandler(
    private val viewModel: BookReaderViewModel,
    private val chapterId: Int
) : (ChapterComments) -> Unit {
    override fun invoke(it: ChapterComments) = viewModel.run {
        // Cached before emitting, so observers of the pair can already find it in batchCache.
        viewModel.batchCache.put(chapterId, it)
        downloadStateSubject.onNext(Pair(chapterId, it))
    }
}
