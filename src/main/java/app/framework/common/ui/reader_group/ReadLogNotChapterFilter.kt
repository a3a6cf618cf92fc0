/*
 * Predicate that keeps read logs for any other chapter and rejects those with the given chapterId.
 */
package app.framework.common.ui.reader_group

import app.bookstore.model.ReadLog

internal class ReadLogNotChapterFilter(private val chapterId: Int) : (ReadLog) -> Boolean {
    override fun invoke(it: ReadLog): Boolean = it.chapterId != chapterId
}
