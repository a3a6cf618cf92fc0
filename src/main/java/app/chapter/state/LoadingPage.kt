/*
 * Supplies a fixed loading placeholder page with an empty `TextPage` and no title lines, whatever
 * the layout state.
 */
package app.chapter.state

import app.reader.page.ChapterItem
import app.reader.page.ReaderPage
import app.reader.render.PageRenderer
import app.reader.render.TextPage
import com.welvano.app.model.PageItem

/**
 * 加载页。
 */
class LoadingPage(
    override val pageType: Int,
    override val prevId: Int?,
    override val nextId: Int?
) : ChapterItem() {
    // LoadingPage 的 layoutPage / prepareText 是空实现：
    // 它只负责渲染固定“加载中”占位页，不参与正文文本准备，也没有动态布局结果。
    override fun layoutPage(layout: PageRenderer) {
    }

    override fun prepareText(layout: PageRenderer) {
    }

    override fun createPage(): ReaderPage {
        return ReaderPage(
            PageItem.PageStyle.LOADING, pageType, TextPage(),
            0, 1, "loading", "",
            arrayListOf(), "0"
        )
    }

    /**
     * No indexed pages exist, so every index gives null.
     */
    override fun createPageAt(index: Int): ReaderPage? = null

    /**
     * Ignores `index` and builds a fresh loading page on each call, identical to `createPage`.
     */
    override fun createFallbackPage(index: Int): ReaderPage {
        return createPage()
    }

    override fun createPreviewPage(index: Int): ReaderPage? = null
}
