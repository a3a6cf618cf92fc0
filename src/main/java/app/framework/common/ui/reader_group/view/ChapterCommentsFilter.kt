/*
 * Matches content-style text pages whose chapter id equals the pair's first element, whatever the
 * second element holds, including null; non-page views never match.
 */
package app.framework.common.ui.reader_group.view

import android.view.View
import com.welvano.app.model.PageItem.PageStyle
import app.bookstore.model.ChapterComments
import app.reader.render.TextPage

private class ChapterCommentsFilter(private val comments: Pair<Int, ChapterComments?>): (View) -> Boolean {
    override fun invoke(view: View): Boolean {
        return  view is PageView &&  view.currentPageItem.pageStyle== PageStyle.CONTENT &&  view.currentPageItem.page is TextPage&&
                view.currentPageItem.chapterId==comments.first
    }

}
