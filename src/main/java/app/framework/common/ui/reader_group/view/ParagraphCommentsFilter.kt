/*
 * Matches content-style text pages whose chapter id equals the pair's first element; the paragraph
 * comment map in the second element, even when null, does not affect the result.
 */
package app.framework.common.ui.reader_group.view

import android.view.View
import com.welvano.app.model.PageItem.PageStyle
import app.reader.render.TextPage

/**
 * @Description:  段评拦截
 */

private class ParagraphCommentsFilter(private val comments: Pair<Int, MutableMap<String, Int>?>): (View) -> Boolean {
    override fun invoke(view: View): Boolean {
        return   view is PageView&&view.currentPageItem.pageStyle== PageStyle.CONTENT&&view.currentPageItem.page is TextPage&&
                view.currentPageItem.chapterId==comments.first
    }

}
