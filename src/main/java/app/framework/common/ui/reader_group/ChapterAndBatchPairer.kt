package app.framework.common.ui.reader_group

import app.bookstore.model.ChapterDownloadList
import app.chapter.state.ChapterItem

/**
 * A Kotlin object that implements the [Function2] interface to take two parameters
 * ([ChapterItem] and [ChapterDownloadList]) and returns a [Pair]. This object is
 * used in the [BookReaderViewModel] as part of the reader logic.
 */
internal object ChapterAndBatchPairer : (ChapterItem, ChapterDownloadList) -> Pair<ChapterItem, ChapterDownloadList> {
    /**
     * Both arguments go into the Pair unchanged, chapter first; nothing is checked.
     */
    override fun invoke(chapterStata: ChapterItem, downloadList: ChapterDownloadList) = Pair(chapterStata, downloadList)
}
