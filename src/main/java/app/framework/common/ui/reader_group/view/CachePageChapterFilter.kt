/*
 * Matches every page view of the given chapter, or every page view at all when the chapter is
 * null.
 */
package app.framework.common.ui.reader_group.view

import android.view.View
import app.reader.page.ChapterItem

/**
 * @Description:  章节拦截
 */

private class CachePageChapterFilter(private val  chapterItem: ChapterItem?): (View) -> Boolean {
    override fun invoke(view: View): Boolean {
        return   view is PageView&&(chapterItem ==null||  view.currentPageItem.chapterId==chapterItem.chapterId())
    }
}
