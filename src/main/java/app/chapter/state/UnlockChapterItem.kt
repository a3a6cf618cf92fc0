package app.chapter.state

import app.bookstore.model.ChapterDownloadList
import app.reader.page.ChapterItem
import app.reader.page.ReaderPage
import app.reader.render.PageRenderer
import app.reader.render.TextLine
import app.reader.render.TextPage
import app.reader.render.TextSegment
import com.luhuiguo.chinese.Converter
import com.evbetor.app.util.AppUtils
import com.welvano.app.model.PageItem
import com.elritix.domain.model.Balance
import com.elritix.domain.model.ChapterUnlockHint
import group.deny.reader.config.OptionConfig.LANG

/**
 * A paid chapter the balance can pay for: the start of its text, then the unlock options
 * ([downloadList]: this chapter alone or the next ones together) with their prices.
 */
class UnlockChapterItem(
    override val pageType: Int,
    override val prevId: Int?,
    override val nextId: Int?,
    val balance: Balance?,
    val hint: ChapterUnlockHint,
    val downloadList: ChapterDownloadList,
    private val title: String,
    private val content: String
) : ChapterItem() {
    private var item: TextPage? = null
    private val contentItems = ArrayList<TextSegment>()
    private val titleItems = ArrayList<TextLine>()

    /** What the unlock view shows: the options and the balance they are priced against. */
    val unlockData = ReaderUnlockData(
        downloadList,
        ReaderBalance(hint.type, balance?.coin ?: 0, balance?.premium ?: 0, hint.dedicatedPremium, hint.realPrice, hint.originalPrice)
    )

    override fun layoutPage(layout: PageRenderer) {
        val text = formatText(layout)
        val lines = layout.layoutWords(contentItems, text, layout.getContentWidth())
        val titleLines = PageRenderer.layoutLines(layout, title)
        titleItems.clear()
        titleItems.addAll(titleLines)
        val list = layout.buildLayout(lines, titleLines.size)
        // Only the first page of the preview is shown above the unlock options.
        if (list.isNotEmpty()) {
            item = list[0]
        }
    }

    override fun prepareText(layout: PageRenderer) {
        contentItems.clear()
        contentItems.addAll(PageRenderer.segmentText(layout, formatText(layout)))
    }

    override fun createPage(): ReaderPage {
        return ReaderPage(
            PageItem.PageStyle.UNLOCK, pageType, item ?: TextPage(),
            0, 1, title, content, titleItems, "1/1"
        ).apply { pageRange = unlockData }
    }

    override fun createPageAt(index: Int): ReaderPage? = null

    override fun createFallbackPage(index: Int): ReaderPage = createPage()

    override fun createPreviewPage(index: Int): ReaderPage? = null

    private fun formatText(layout: PageRenderer): String {
        var text = AppUtils.strip(content)
        if (text.isBlank()) {
            text = "章节内容为空，您可向我们反馈该问题。"
        }
        return when (layout.config.lang) {
            LANG.zh_TW -> Converter.TRADITIONAL.convert(text)
            else -> text
        }
    }
}
