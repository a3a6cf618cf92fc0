/*
 * On a failed chapter request, builds a ChapterError for the requested chapterId with neighbour
 * ids from getNeighborChapterIds. It makes that error mCurrentChapter and caches it under the id
 * before emitting. The emitted ChapterContentPage has an empty name and text and the current
 * retryCount, and is paired with key 0.
 */
package app.framework.common.ui.reader_group

import app.chapter.state.ChapterContentPage
import app.chapter.state.ChapterError
import app.reader.page.ContentItem

internal class RequestChapterErrorHandler(
    private val viewModel: BookReaderViewModel,
    private val chapterId: Int,
    private val position: Int,
    private val direction: Int
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        val (preId, nextId) = viewModel.getNeighborChapterIds(chapterId)
        viewModel.mCurrentChapter =
                ChapterError(chapterId, preId, viewModel.bookId.toString(), nextId)

        viewModel.chapterCache.put(chapterId, viewModel.mCurrentChapter)

        viewModel.chapterPairSubject.onNext(
            ContentItem(
                chapterId,
                position,
                direction,
                true,
                ChapterContentPage(
                    chapterId,
                    preId,
                    nextId,
                    "",
                    "",
                    viewModel.retryCount
                )
            ) to 0
        )
    }
}
