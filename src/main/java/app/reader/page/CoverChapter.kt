/*
 * Supplies a chapter made only of a cover page: renderer hooks do nothing, index lookups and
 * previews return null, and both createPage and createFallbackPage return the same single PageItem
 * built from the book.
 */
package app.reader.page

import app.bookstore.model.Book2
import app.reader.render.PageRenderer
import app.reader.render.TextPage

import com.welvano.app.model.PageItem.PageStyle

class CoverChapter(private val bookInfo: Book2, private val chapterId: Int, private val startPage: Int?, private val endPage: Int?) : ChapterItem() {
    /**
     * Reports chapterId as the page type; neighbour ids come straight from the constructor and may
     * be null.
     */
    override val pageType: Int get() = chapterId
    override val prevId: Int? get() = startPage
    override val nextId: Int? get() = endPage

    override fun prepareText(layout: PageRenderer) {
    }

    override fun layoutPage(layout: PageRenderer) {
    }

    override fun createPageAt(index: Int): PageItem? {
        return null
    }

    override fun createFallbackPage(index: Int): PageItem {
        return createPage()
    }

    /**
     * It always builds page 0 of 1, with the book paired with 0 in extra.
     */
    override fun createPage(): PageItem {
        return PageItem(PageStyle.COVER, chapterId, TextPage(), 0, 1, "title", "", arrayListOf(), "0").apply {
            this.extra = Pair(bookInfo, 0)
        }
    }

    override fun createPreviewPage(index: Int): PageItem? {
        return null
    }
}
