package app.reader.page

import app.reader.render.TextLine
import app.reader.render.TextPage

import com.welvano.app.model.PageItem.PageStyle

data class PageItem(
    val pageStyle: PageStyle,
    val chapterId: Int,
    val page: TextPage,
    val pageIndex: Int,
    val pageSize: Int,
    val hearTitle: String,
    val pageContent: String,
    val pageTitleLines: List<TextLine>,
    val pageChapterProgress: String,
) {
    /**
     * These mutable fields sit outside the constructor, so equals, hashCode and copy ignore them.
     */
    var isSelected = false
    var isHighlighted = false
    var hasBookmark = false
    var extra: Any? = null
    var pageLines: List<Any> = arrayListOf()

    /** Data a state page passes to its extra view (payment data, unlock options, a retry count). */
    var pageRange: Any? = null

    val index: Int get() = pageIndex
    val count: Int get() = pageSize
    val style: PageStyle get() = pageStyle
}
