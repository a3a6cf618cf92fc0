/*
 * Passes bookmark positions to the reader page view only while its current chapter item is a
 * ChapterPager; otherwise they are dropped.
 */
package app.framework.common.ui.reader_group

import app.chapter.state.ChapterPager

internal class BookmarkPositionApplier(private val fragment: WelvaNoFragment) :
    (List<Int>) -> Unit {

    override fun invoke(positions: List<Int>) {
        if (fragment.mBinding.readerPageView.mCurrentChapterItem is ChapterPager) {
            fragment.mBinding.readerPageView.setBookmarkPositions(positions)
        }
    }
}
