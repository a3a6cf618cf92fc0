/*
 * Matches content text pages of the given chapter that are flagged endPage and whose line list is
 * not equal, element by element, to the supplied list; a page whose lines already equal that list
 * is skipped.
 */
package app.framework.common.ui.reader_group.view

import android.view.View
import com.welvano.app.model.PageItem.PageStyle
import app.reader.render.TextPage

/**
 * @Description:  章节结尾约 回来的评论拦截
 */

private class ChapterEndCommentFilter(private val chapterId: Int, private val chapterEndCommentDrawable: MutableList<Any>): (View) -> Boolean {
    override fun invoke(view: View): Boolean {
        return    view is PageView &&  view.currentPageItem.pageStyle== PageStyle.CONTENT
                &&  view.currentPageItem.page is TextPage&& view.currentPageItem.chapterId==chapterId
                &&  view.endPage&&view.currentPageItem.pageLines!=chapterEndCommentDrawable.toMutableList()
    }

}
