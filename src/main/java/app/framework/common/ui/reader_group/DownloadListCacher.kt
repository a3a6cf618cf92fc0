/*
 * Stores each fetched chapter download list in the view model's download cache.
 */
package app.framework.common.ui.reader_group

import app.bookstore.model.ChapterDownloadList

internal class DownloadListCacher(
        private val viewModel: BookReaderViewModel,
        private val chapterId: Int
) : (ChapterDownloadList) -> Unit {
    override fun invoke(downloadList: ChapterDownloadList) {
        // Keys are strings, so chapter 12 is stored under "12".
        viewModel.downloadCache.put("$chapterId", downloadList)
    }
}
