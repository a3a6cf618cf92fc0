package app.reader.page

import app.reader.render.PageRenderer
import app.reader.render.TextPage
import com.welvano.app.model.PageItem.PageStyle

/** A chapter of several pages, kept at a current page. */
abstract class PagedChapter : ChapterItem() {
    abstract fun layoutPages(layout: PageRenderer)

    abstract fun chapterKey(): Int

    abstract override fun currentPage(): PageItem?

    abstract override fun pageAt(index: Int): PageItem?

    abstract fun pageAfter(index: Int): PageItem?

    abstract fun pageBefore(index: Int): PageItem?

    abstract fun nextChapter(): Int?

    abstract fun preChapter(): Int?

    override val pageType: Int get() = chapterKey()
    override val prevId: Int? get() = preChapter()
    override val nextId: Int? get() = nextChapter()

    override fun layoutPage(layout: PageRenderer) = layoutPages(layout)

    override fun createPage(): PageItem = currentPage() ?: createFallbackPage(0)

    override fun createPageAt(index: Int): PageItem? = pageAt(index)

    override fun createFallbackPage(index: Int): PageItem =
        pageAt(index) ?: PageItem(PageStyle.CONTENT, chapterKey(), TextPage(), 0, 1, "", "", arrayListOf(), "0")

    override fun createPreviewPage(index: Int): PageItem? = pageBefore(index)

    override fun nextPage(index: Int): PageItem? = pageAfter(index)

    override fun previousPage(index: Int): PageItem? = pageBefore(index)
}
