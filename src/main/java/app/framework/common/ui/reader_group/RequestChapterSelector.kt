/*
 * Keeps only the ChapterItem from a pair of chapter and download list, dropping the list.
 */
package app.framework.common.ui.reader_group

import chapter.ChapterItem
import app.bookstore.model.ChapterDownloadList

internal object RequestChapterSelector : Function1<Pair<ChapterItem, ChapterDownloadList>, ChapterItem> {
    override fun invoke(it: Pair<ChapterItem, ChapterDownloadList>): ChapterItem {
        return it.first
    }
}
