package app.chapter.state

import com.elritix.domain.model.Chapter
import com.elritix.domain.model.ChapterDetail

/**
 * The state of one chapter as the reader loads it: loading, ready to read, waiting on an action
 * (login, unlock, payment), failed, or the book's cover. [detail] is the chapter when the server
 * sent it.
 */
abstract class ChapterItem(
    chapterId: Int,
    preChapterId: Int?,
    nextChapterId: Int?,
    val detail: ChapterDetail?,
) {
    open val chapterId: Int = chapterId
    open val preChapterId: Int? = preChapterId
    open val nextChapterId: Int? = nextChapterId

    val chapterDetail: ChapterDetail? get() = detail
    val prevChapterId: Int? get() = preChapterId
    val nextChapter: Chapter? get() = detail?.nextChapter
    val prevChapter: Chapter? get() = detail?.prevChapter
}
