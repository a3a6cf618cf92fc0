/*
 * Matches pages whose bookmark highlight is stale: content text pages of the reader's current
 * chapter, and none when no chapter is current.
 */
package app.framework.common.ui.reader_group.view

import android.view.View
import com.welvano.app.model.PageItem.PageStyle
import app.reader.render.TextPage

private class BookmarkPositionFilter(private val  readerView: ReaderView, private  val list:MutableList<Int>): (View) -> Boolean {
    override fun invoke(view: View): Boolean {
        if (view is PageView&&null!=readerView.mCurrentChapterItem) {
            // For example, isSelected true with the offset absent from the list matches, and pages
            // with no lines count as unbookmarked.
            return   view.currentPageItem.chapterId==readerView.mCurrentChapterItem?.chapterId()&&view.currentPageItem.pageStyle == PageStyle.CONTENT
                    && view.currentPageItem.page is TextPage&&view.currentPageItem.isSelected!=(list.contains(view.currentPageItem.page.charOffset)&&!view.currentPageItem.page.lines.isEmpty())
        }
        return false
    }
}
