/*
 * Shows a chapter's paragraph comments in the reader view only when the pair's chapter index
 * matches the chapter pager currently shown.
 */
package app.framework.common.ui.reader_group

import app.chapter.state.ChapterPager
import app.bookstore.model.ChapterComments

internal class ParagraphCommentsReadyHandler(private val fragment: WelvaNoFragment) : (Pair<Int, ChapterComments>) -> Unit {

    override fun invoke(pair: Pair<Int, ChapterComments>) {
        if (fragment.mBinding.readerPageView.mCurrentChapterItem == null) return
        val pager = fragment.mBinding.readerPageView.mCurrentChapterItem
        // A result for another chapter, or a current item that is not a ChapterPager, is dropped.
        if (pager is ChapterPager && pager != null && pager.index == pair.first) {
            fragment.mBinding.readerPageView.showParagraphComments(pair)
        }
    }
}
