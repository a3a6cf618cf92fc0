/*
 * Splits one chapter's text into screen pages and serves them to the reader as page views.
 * prepareText must run first: it cleans the text, converts it to traditional characters when the
 * language is zh_TW, and segments it into lineItems. layoutPages then wraps those segments into
 * lines, groups them into pages, may add a blank padding page and restores the reading position.
 * currentCharOffset and currentPageIndex are kept in step by updateCurrentPage and setCurrentPage,
 * so the position survives a re-layout, while the page getters wrap pages in ReaderPage views and
 * attach extraItems to the last one.
 */
package app.chapter.state

import android.text.TextPaint
import util.DpAndIndexingHelpers
import app.reader.page.PagedChapter
import app.reader.page.ReaderPage
import app.reader.render.PageRenderer
import app.bookstore.model.ParagraphComment
import app.reader.render.TextLine
import app.reader.render.TextPage
import app.reader.render.TextSegment
import com.luhuiguo.chinese.Converter
import com.evbetor.app.util.AppUtils
import com.welvano.app.model.PageItem.PageStyle
import group.deny.reader.config.OptionConfig.LANG
import kotlin.math.abs
import kotlin.math.min

class ChapterPager(
    val chapterId: Int,
    val title: String,
    val content: String,
    val preChapterId: Int?,
    val nextChapterId: Int?,
    val hasBookmark: Boolean,
    val bookmarkPosition: List<Int>,
    var minBottomSpace: Float,
) : PagedChapter() {
    /**
     * Items shown after the chapter text; they are copied onto whichever page is last and may push
     * a new page onto pages when they do not fit.
     */
    val extraItems = mutableListOf<TextPage>()
    /**
     * Text segments built by prepareText and consumed by layoutPages; empty until prepareText has
     * run.
     */
    private val lineItems = ArrayList<TextSegment>()
    /**
     * Length of the prepared text, used when an offset of -1 asks for the end of the chapter.
     */
    private var contentLength: Long = 0

    /**
     * Title lines from the latest layout, passed to every ReaderPage; empty when isFirstPage is
     * true.
     */
    private val titleLines = mutableListOf<TextLine>()
    val pages = mutableListOf<TextPage>()
    private val pageCache = mutableMapOf<Int, ReaderPage>()
    private var pageText: String = ""

    private val paragraphSpacing = DpAndIndexingHelpers.dpToPx(0f)
    val extraPageItems = mutableListOf<ReaderPage>()

    var laidOut = false
        private set

    var currentPageIndex: Int = 0
        private set
    /**
     * Start offset of the shown page; it outlives each layout so updateCurrentPage can find the
     * same text on the new pages.
     */
    private var currentCharOffset: Int = 0

    val id: Int get() = chapterId
    val isCompleted: Boolean get() = laidOut
    val currentIndex: Int get() = currentPageIndex

    /** Offset in the chapter text of the page shown. */
    val currentPosition: Long get() = currentCharOffset.toLong()

    /**
     * Mutable copy of the constructor's list; a page counts as bookmarked when its start offset is
     * in it.
     */
    val bookmarkPositions: MutableList<Int> = bookmarkPosition.toMutableList()
    val comments = mutableListOf<ParagraphComment>()

    /** Heights of the blocks shown under the last page (an ad, related books); 0 when none. */
    var endAdHeight = 0f
    var relationBookHeight = 0f

    /**
     * Delegates to setCurrentPage, so the argument is a page index.
     */
    fun setCurrentWordCount(page: Int) = setCurrentPage(page)

    fun setCurrentPosition(offset: Long) = updateCurrentPage(offset)

    /**
     * Maps a character offset to a page by scanning page starts in order: an exact start match
     * picks that page, the first start past the offset picks the page before it, and otherwise the
     * last page wins. For starts 0, 500 and 1000 with offset 700, index 2 starts past it, giving
     * page 1; -1 becomes contentLength and lands on the last page. With no pages the index is left
     * unchanged.
     */
    fun updateCurrentPage(offset: Long) {
        val actualOffset = if (offset == -1L) {
            contentLength
        } else {
            offset
        }
        currentCharOffset = actualOffset.toInt()
        for (index in pages.indices) {
            val start = pages[index].charOffset
            if (start == actualOffset.toInt()) {
                currentPageIndex = index
                break
            }
            if (start > actualOffset.toInt()) {
                currentPageIndex = index - 1
                break
            }
            if (index == pages.size - 1) {
                currentPageIndex = index
                break
            }
        }
    }

    /**
     * Needs lineItems from prepareText; rebuilds titleLines and pages from scratch on each call.
     */
    override fun layoutPages(layout: PageRenderer) {
        val fm = layout.paints.textPaint.fontMetrics
        val lineHeight = abs(fm.ascent - fm.descent)

        val contentText = getChapterText(layout)

        val localLines = layout.layoutWords(lineItems, contentText, layout.getContentWidth())

        titleLines.clear()
        // The title is laid out only when isFirstPage is false, and its line count goes to
        // buildLayout.
        val localTitleLines = if (!isFirstPage) {
            layout.layoutLines(
                title
            )
        } else {
            emptyList()
        }
        titleLines.addAll(localTitleLines)

        pages.clear()

        val localPages = layout.buildLayout(
            localLines,
            localTitleLines.size
        )

        pages.addAll(localPages)
        if (pages.isNotEmpty()) {
            // When isFirstPage holds and free space is below paragraphSpacing, a default TextPage
            // is added; otherwise, below minBottomSpace, an empty full-height page numbered
            // pages.size is added. Nothing is checked when both limits are zero or less.
            if (paragraphSpacing > 0f || minBottomSpace > 0f) {
                val lastPage = pages[pages.size - 1]

                // Add a blank page when the last page lacks the required space
                if (isFirstPage && lastPage.remainingSpace < paragraphSpacing) {
                    pages.add(TextPage())
                } else if (lastPage.remainingSpace < minBottomSpace) {
                    pages.add(
                        TextPage(pages.size, emptyList(), 0, layout.contentHeight, layout.contentHeight)
                    )
                }
            }
        }

        pages.size
        // Set before the lookup so updateCurrentPage moves currentPageIndex to the page holding
        // the saved offset, keeping the reader on the same text after a re-layout.
        laidOut = true
        updateCurrentPage(currentCharOffset.toLong())
    }

    /**
     * Computed once at construction; it must stay declared after paragraphSpacing because property
     * initializers run in declaration order.
     */
    private val isFirstPage: Boolean = paragraphSpacing > 0

    /**
     * Must run before layoutPages; caches the text and its length and replaces lineItems with
     * fresh segments.
     */
    override fun prepareText(layout: PageRenderer) {
        pageText = getChapterText(layout)
        contentLength = pageText.length.toLong()
        lineItems.clear()
        lineItems.addAll(layout.segmentText(text = pageText))
    }

    override fun chapterKey(): Int {
        return chapterId
    }

    /**
     * Strips the raw content, swaps a blank result for a fixed placeholder message, and converts
     * to traditional characters only for zh_TW; prepareText and layoutPages both call it, so they
     * see the same text.
     */
    private fun getChapterText(renderer: PageRenderer): String {
        var localContent = AppUtils.strip(content)
        if (localContent.isBlank()) {
            localContent = "\u7ae0\u8282\u5185\u5bb9\u4e3a\u7a7a\uff0c\u60a8\u53ef\u5411\u6211\u4eec\u53cd\u9988\u8be5\u95ee\u9898\u3002"
        }
        when (renderer.config.language) {
            LANG.zh_TW -> {
                localContent = Converter.TRADITIONAL.convert(localContent)
            }

            else -> {}
        }
        return localContent
    }

    /**
     * Builds a view of the page at currentPageIndex, clamped to the last page, or null before any
     * layout. A page is marked bookmarked only if its start offset is in bookmarkPositions and it
     * has lines, so an empty page is never marked.
     */
    override fun currentPage(): ReaderPage? {
        pages.size
        if (pages.isEmpty()) return null
        val textPage = pages[min(this@ChapterPager.currentPageIndex, pages.size - 1)]
        val item = ReaderPage(
            PageStyle.CONTENT,
            this@ChapterPager.chapterId,
            textPage,
            this@ChapterPager.currentPageIndex,
            this@ChapterPager.pages.size,
            this@ChapterPager.title,
            this@ChapterPager.content,
            this@ChapterPager.titleLines,
            this@ChapterPager.getPageLabel(this@ChapterPager.currentPageIndex)
        )
        // May append a page as a side effect, in which case this page does not get the extra
        // items.
        if (this@ChapterPager.appendTrailingPage(
                this@ChapterPager.currentPageIndex,
                textPage
            )
        ) {
            item.pageLines = ArrayList<Any>(this@ChapterPager.extraItems)
        }
        item.isHighlighted = this@ChapterPager.isFirstPage
        item.isSelected = this@ChapterPager.bookmarkPositions.contains(textPage.charOffset) &&
                textPage.lines.isNotEmpty()
        item.pageRange = false
        return item

    }

    /**
     * Returns null for an index outside 0 until pages.size; otherwise builds the same view as
     * currentPage for that index.
     */
    override fun pageAt(index: Int): ReaderPage? {
        pages.size
        if (index < 0 || index >= this.pages.size) {
            return null
        }
        val textPage = pages[min(index, pages.size - 1)]
        val item = ReaderPage(
            PageStyle.CONTENT,
            this@ChapterPager.chapterId,
            textPage,
            index,
            this@ChapterPager.pages.size,
            this@ChapterPager.title,
            this@ChapterPager.content,
            this@ChapterPager.titleLines,
            this@ChapterPager.getPageLabel(index)
        )
        if (this@ChapterPager.appendTrailingPage(index, textPage)) {
            item.pageLines = ArrayList<Any>(this@ChapterPager.extraItems)
        }
        item.isHighlighted = this@ChapterPager.isFirstPage
        item.isSelected = this@ChapterPager.bookmarkPositions.contains(textPage.charOffset) &&
                textPage.lines.isNotEmpty()
        item.pageRange = false
        return item
    }


    /**
     * One-based label: index 2 of 10 pages gives 3/10.
     */
    private fun getPageLabel(index: Int): String {
        return "${index + 1}/${this@ChapterPager.pages.size}"
    }

    /**
     * View of the page after index, or null when index is the last page or beyond it.
     */
    override fun pageAfter(index: Int): ReaderPage? {
        pages.size
        if (index + 1 >= this.pages.size || this.pages.isEmpty()) {
            return null
        }
        val textPage = pages[min(index + 1, pages.size - 1)]
        val item = ReaderPage(
            PageStyle.CONTENT,
            this@ChapterPager.chapterId,
            textPage,
            index + 1,
            this@ChapterPager.pages.size,
            this@ChapterPager.title,
            this@ChapterPager.content,
            this@ChapterPager.titleLines,
            this@ChapterPager.getPageLabel(index + 1)
        )
        if (this@ChapterPager.appendTrailingPage(index + 1, textPage)) {
            item.pageLines = ArrayList<Any>(this@ChapterPager.extraItems)
        }
        item.isHighlighted = this@ChapterPager.isFirstPage
        item.isSelected = this@ChapterPager.bookmarkPositions.contains(textPage.charOffset) &&
                textPage.lines.isNotEmpty()
        item.pageRange = false
        return item

    }

    /**
     * View of the page before index, or null when index is 0 or less.
     */
    override fun pageBefore(index: Int): ReaderPage? {
        pages.size
        if (index - 1 < 0 || this.pages.isEmpty()) {
            return null
        }
        val textPage = pages[min(index - 1, pages.size - 1)]
        val item = ReaderPage(
            PageStyle.CONTENT,
            this@ChapterPager.chapterId,
            textPage,
            index - 1,
            this@ChapterPager.pages.size,
            this@ChapterPager.title,
            this@ChapterPager.content,
            this@ChapterPager.titleLines,
            this@ChapterPager.getPageLabel(index - 1)
        )
        if (this@ChapterPager.appendTrailingPage(index - 1, textPage)) {
            item.pageLines = ArrayList<Any>(this@ChapterPager.extraItems)
        }
        item.isHighlighted = this@ChapterPager.isFirstPage
        item.isSelected = this@ChapterPager.bookmarkPositions.contains(textPage.charOffset) &&
                textPage.lines.isNotEmpty()
        item.pageRange = false
        return item
    }

    override fun nextChapter(): Int? {
        return nextChapterId
    }

    override fun preChapter(): Int? {
        return preChapterId
    }

    // When the extra items do not fit below the last page, they move to a newly added page
    private fun appendTrailingPage(index: Int, textPage: TextPage): Boolean {
        // True only for the last page. When extras exist and that page has under 188 dp of free
        // space, a page is appended and minBottomSpace is raised to 188 dp so later layouts pad
        // too. Returning false leaves the extras for the new last page, where the next lookup can
        // return true.
        val result = index == pages.size - 1
        if (result && extraItems.size > 0 && textPage.remainingSpace < DpAndIndexingHelpers.dpToPx(188f)) {
            minBottomSpace = DpAndIndexingHelpers.dpToPx(188f)
            pages.add(TextPage(pages.size, emptyList(), 0, textPage.spacing, textPage.spacing))
            return false
        }
        return result
    }

    /**
     * Clamps page into range, so 12 with 10 pages gives 9, then syncs currentCharOffset to that
     * page's start; with no pages the offset keeps its old value.
     */
    fun setCurrentPage(page: Int) {
        when {
            page < 0 -> {
                currentPageIndex = 0
            }

            page >= pages.size -> {
                currentPageIndex = pages.size - 1
            }

            else -> {
                currentPageIndex = page
            }
        }
        if (pages.isNotEmpty()) currentCharOffset = pages[currentPageIndex].charOffset
    }
}
