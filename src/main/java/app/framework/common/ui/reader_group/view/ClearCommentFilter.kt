/*
 * Matches endPage content text pages of the given chapter that have at least one page line; an end
 * page with empty lines is skipped.
 */
package app.framework.common.ui.reader_group.view

import android.view.View
import com.welvano.app.model.PageItem.PageStyle
import app.reader.render.TextPage

private class ClearCommentFilter(private val  chapterId: Int): (View) -> Boolean {
    override fun invoke(view: View): Boolean =
        view is PageView &&   view.currentPageItem.pageStyle== PageStyle.CONTENT &&  view.currentPageItem.page is TextPage &&
                view.currentPageItem.chapterId==chapterId&&view.endPage&&view.currentPageItem.pageLines.isNotEmpty()
}
