/*
 * Matches every page view flagged endPage, whatever its content or chapter; all other views are
 * rejected.
 */
package app.framework.common.ui.reader_group.view

import android.view.View

/**
 * @Description: 是否章节末尾
 */
private object ChapterEndDrawableFilter : (View) -> Boolean {
    override fun invoke(view: View): Boolean {
        if (view is PageView&&view.endPage) {
            view.mChapterEndAdDrawable
            return true
        }
        return false
    }
}
