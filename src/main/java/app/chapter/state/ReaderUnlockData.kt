/*
 * Pairs a chapter download list with an optional balance, null by default.
 */
package app.chapter.state

import app.bookstore.model.ChapterDownloadList

data class ReaderUnlockData(
    val downloadList: ChapterDownloadList,
    var balance: ReaderBalance? = null
)
