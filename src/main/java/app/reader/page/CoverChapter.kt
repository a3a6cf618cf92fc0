package app.reader.page

import app.bookstore.model.Book2
import app.content.EmptyPage
import app.reader.render.PageRenderer

import com.welvano.app.model.PageItem.PageStyle

/**
 * A single-page chapter with no pages before or after its cover, so paging stops here.
 */
class CoverChapter(private val bookInfo: Book2,private val chapterId: Int,private val startPage: Int?,private val endPage: Int?):ChapterItem() {
    override fun prepareLayout(layout: PageRenderer) {
    }

    override fun finishLayout(layout: PageRenderer) {
    }

    override fun getChapterId(): Int {
        return chapterId
    }

    override fun getStartPage(): Int? {
        return startPage
    }

    override fun getEndPage(): Int? {
        return endPage
    }

    override fun createNextPage(index: Int): PageItem? {
        return null
    }

    override fun createCoverPage(): PageItem? {
        return createPage(0)
    }

    /**
     * The index is ignored. It always builds page 0 of 1, with the book paired with 0 in extra.
     */
    override fun createPage(index: Int): PageItem {
        return PageItem(PageStyle.COVER,chapterId, EmptyPage(), 0, 1, "title", "", arrayListOf(), "0").apply {
            this.extra = Pair(bookInfo,0)
        }
    }

    override fun createPrevPage(index: Int): PageItem? {
        return null
    }
}
