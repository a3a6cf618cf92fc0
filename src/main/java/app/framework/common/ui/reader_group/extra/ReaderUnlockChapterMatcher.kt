/*
 * Predicate that is true for a download item whose chapterNum equals the list's defaultSelected
 * value.
 */
package app.framework.common.ui.reader_group.extra

import app.bookstore.model.ChapterDownloadItem
import app.bookstore.model.ChapterDownloadList

class ReaderUnlockChapterMatcher(
    private val thisRun: ChapterDownloadList,
) : (ChapterDownloadItem) -> Boolean {
    override fun invoke(it: ChapterDownloadItem): Boolean {
        return thisRun.defaultSelected == it.chapterNum
    }
}
