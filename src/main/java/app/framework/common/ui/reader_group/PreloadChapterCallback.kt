/*
 * Side-effect step for a loaded chapter: it caches the chapter under the requested id and, when
 * book info is available, emits a cover content item built from the current chapter's neighbours.
 * It then passes the loaded chapter through unchanged.
 */
package app.framework.common.ui.reader_group

import app.chapter.state.ChapterCover
import kotlin.Pair
import app.reader.page.ContentItem
import app.reader.page.CoverChapter

internal class PreloadChapterCallback(
    private val book: BookReaderViewModel,
    private val chapterId: Int,
    private val direction: Int,
    private val currentChapter: ChapterCover
) : Function1<ChapterCover, ChapterCover> {
    override fun invoke(chapter: ChapterCover): ChapterCover {
        // The cache write happens before any null checks, so it still happens when no book detail
        // has loaded yet.
        book.chapterCache.put(chapterId, chapter)
        val bookDetail = book.bookSubject.value
        if (bookDetail != null) {
            val info = bookDetail.book
            if (info != null) {
                val item = ContentItem(
                    chapterId, 0, direction, false,
                    CoverChapter(info, chapterId, currentChapter.prevChapterId, currentChapter.nextChapterId)
                )
                // If the current chapter has no detail, the paired chapter code falls back to 0.
                book.chapterPairSubject.onNext(Pair(item, currentChapter.detail?.chapterCode ?: 0))
            }
        }
        return chapter
    }
}
