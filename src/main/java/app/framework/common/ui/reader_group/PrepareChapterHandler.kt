/*
 * Runs once a chapter state arrives. It clears loading and requests an ad keyed by the chapter id,
 * which comes from the content for ready chapters and from the chapter for those needing action.
 */
package app.framework.common.ui.reader_group

import chapter.ChapterItem
import app.chapter.state.ChapterNeedAction
import app.chapter.state.ChapterReady

internal class PrepareChapterHandler(
    private val book: BookReaderViewModel
) : Function1<ChapterItem, Unit> {
    override fun invoke(chapterState: ChapterItem) {
        // Loading is cleared for every state, including those that request no ad.
        this.book.setLoading(false)
        if (chapterState is ChapterReady) {
            this.book.requestAd(chapterState.content.id)
        } else if (chapterState is ChapterNeedAction) {
            this.book.requestAd(chapterState.chapter.id)
        }
    }
}
