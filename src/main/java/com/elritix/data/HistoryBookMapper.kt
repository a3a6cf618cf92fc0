/*
 * Builds a library item from a library model: a recommend item made from its nested book, plus a
 * BookInfo filled mostly from the outer model.
 */
package com.elritix.data

import mapper.toRecommendItem
import app.bookstore.model.BookInfo
import app.bookstore.model.LibraryBookItem
import com.elritix.data.network.model.BookLibraryModel

object HistoryBookMapper : (BookLibraryModel) -> LibraryBookItem {
    override fun invoke(m: BookLibraryModel): LibraryBookItem {
        val dm = m.book
        // Only bookId is read from the nested book. lastUpdated becomes lastChapterTime, and
        // isFinish is true only for status 1, so 0 or 2 gives false.
        return LibraryBookItem(
            book = dm.toRecommendItem(),
            info = BookInfo(
                bookId = dm.id,
                title = m.name,
                score = m.score,
                cover = m.cover,
                author = m.author,
                hits = m.hits,
                chapterCount = m.chapterCount,
                lastChapterId = m.lastChapterId,
                lastChapterTime = m.lastUpdated,
                notice = m.notice,
                wordCount = m.wordCount,
                isFinish = m.status == 1
            )
        )
    }
}
