package app.reader.page

import app.reader.render.PageRenderer

/**
 * A chapter as the reader view pages through it: a text chapter or a one-page state (loading,
 * login, unlock, payment, error, cover). [pageType] is the chapter id the pages carry.
 */
abstract class ChapterItem {
    abstract val pageType: Int
    abstract val prevId: Int?
    abstract val nextId: Int?

    /** Cuts the text into segments; runs before [layoutPage]. */
    abstract fun prepareText(layout: PageRenderer)

    abstract fun layoutPage(layout: PageRenderer)

    /** The page to show now. */
    abstract fun createPage(): PageItem

    /** The page at [index], or null when there is none. */
    abstract fun createPageAt(index: Int): PageItem?

    abstract fun createFallbackPage(index: Int): PageItem

    /** The page before [index], or null when there is none. */
    abstract fun createPreviewPage(index: Int): PageItem?

    private var laidOutWith: PageRenderer? = null

    fun chapterId(): Int = pageType

    fun preChapterId(): Int? = prevId

    fun nextChapterId(): Int? = nextId

    /** Joins the chapter to the reader's renderer and lays it out, once the renderer has a page size. */
    open fun bindReader(layout: PageRenderer) {
        if (layout.width > 0 && layout.height > 0f) relayout(layout)
    }

    /** Lays the chapter out again, after a size, font or text change. */
    open fun relayout(layout: PageRenderer) {
        laidOutWith = layout
        prepareText(layout)
        layoutPage(layout)
    }

    /** Forgets the layout; the next [relayout] starts afresh. */
    open fun reset(layout: PageRenderer) {
        laidOutWith = null
    }

    val isLaidOut: Boolean get() = laidOutWith != null

    open fun currentPage(): PageItem? = createPage()

    open fun pageAt(index: Int): PageItem? = createPageAt(index) ?: createFallbackPage(index)

    open fun nextPage(index: Int): PageItem? = createPageAt(index + 1)

    open fun previousPage(index: Int): PageItem? = createPreviewPage(index)
}
