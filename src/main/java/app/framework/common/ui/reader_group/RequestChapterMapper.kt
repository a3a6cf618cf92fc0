package app.framework.common.ui.reader_group

import chapter.ChapterItem
import app.bookstore.model.BookDetail
import app.reader.page.ContentItem
import app.reader.page.CoverChapter
import state.EmptyState

internal class RequestChapterMapper(
    private val viewModel: BookReaderViewModel,
    private val chapterId: Int,
    private val position: Int,
    private val direction: Int
) : Function1<ChapterItem, ChapterItem> {
    /**
     * Caches the fetched chapter under the requested id and returns it unchanged.
     */
    override fun invoke(it: ChapterItem): ChapterItem {
        viewModel.chapterCache.put(chapterId, it)
        val bookInfo = (viewModel.chapterIdSubject.value as BookDetail?)?.book

        // Nothing is emitted until book details are loaded. The cover takes the fetched chapter's
        // neighbour ids and key.
        bookInfo?.let { b ->
            val item = ContentItem(
                chapterId, position, direction, false, CoverChapter(
                    b,
                    chapterId,
                    it.preChapterId,
                    it.nextChapterId
                )
            )
            // The key falls back to 0 when the fetched chapter has no detail.
            val key = it.detail?.chapterCode ?: 0

            viewModel.chapterPairSubject.onNext(item to key)
            viewModel.startSubject.onNext(EmptyState)
        }
        return it
    }
}
