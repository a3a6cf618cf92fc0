package app.framework.common.ui.reader_group.view

import android.view.View
import app.reader.page.ChapterItem
import com.welvano.app.model.PageItem.PageStyle

/**
 * Matches pages of the given chapter, or pages of the given style when no chapter is set.
 */

private class CachePageExtraFilter(private val  chapterItem: ChapterItem?, private val  pageStyle: PageStyle): (View) -> Boolean {
    override fun invoke(view: View): Boolean {
        if (view is PageView) {
            val item = chapterItem
            // A given chapter makes pageStyle irrelevant. For example, a null chapter with COVER
            // matches every cover page.
            return item?.let {
                view.currentPageItem.chapterId==it.chapterId()
            } ?: (view.currentPageItem.pageStyle ==pageStyle)
        }
        return false
    }
}
