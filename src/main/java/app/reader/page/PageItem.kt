package app.reader.page

import app.content.Page

import com.welvano.app.model.PageItem.PageStyle

import java.util.ArrayList

data class PageItem(
    val pageStyle: PageStyle,
    val chapterId: Int,
    val page: Page,
    val pageIndex: Int,
    val pageSize: Int,
    val hearTitle: @kotlin.jvm.JvmWildcard String,
    val pageContent: @kotlin.jvm.JvmWildcard String,
    val pageTitleLines: @kotlin.jvm.JvmWildcard ArrayList<@kotlin.jvm.JvmWildcard String>,
    val pageChapterProgress: @kotlin.jvm.JvmWildcard String,
) {
    /**
     * These mutable fields sit outside the constructor, so equals, hashCode and copy ignore them.
     */
    var isSelected = false
    var isHighlighted = false
    var extra: Any? = null
    var pageLines: ArrayList<Any> = arrayListOf()
}
