/*
 * Builds a single payment-styled reader page for a chapter from a title and body text, keeping the
 * balance and unlock hint as public fields for callers. Text flows from `prepareText` into
 * `contentItems` and then into `layoutPage`, which also refreshes `titleItems`, before
 * `createPage` wraps the first laid-out page. `paymentData` is set from outside and attached to
 * each created page, so replacing it affects only pages built afterwards.
 */
package app.chapter.state

import app.reader.page.ChapterItem
import app.reader.page.ReaderPage
import app.reader.render.LineContent
import app.reader.render.TextLine
import app.reader.render.TextSegment
import app.reader.render.PageRenderer
import app.reader.render.TextPage
import com.luhuiguo.chinese.Converter
import com.evbetor.app.util.AppUtils
import com.welvano.app.model.PageItem
import com.elritix.domain.model.Balance
import com.elritix.domain.model.ChapterUnlockHint
import group.deny.reader.config.OptionConfig.LANG

class PaymentPage(
    override val pageType: Int,
    override val prevId: Int?,
    override val nextId: Int?,
    val balance: Balance?,
    val hint: ChapterUnlockHint,
    private val title: String,
    private val content: String
) : ChapterItem() {
    /**
     * Null until a caller assigns it. `createPage` stores whatever value is current, including
     * null, as the page's `pageRange`.
     */
    var paymentData: ReaderPaymentData? = null
    private var item: LineContent? = null
    private val contentItems = ArrayList<TextSegment>()
    private val titleItems = ArrayList<TextLine>()
    private var text: String = ""

    override fun layoutPage(layout: PageRenderer) {
        val text = formatText(layout)
        val lines = layout.layoutWords(contentItems, text, layout.getContentWidth())

        val titleLines = PageRenderer.layoutLines(layout, title)
        titleItems.clear()
        titleItems.addAll(titleLines)

        val list = layout.buildLayout(lines, titleLines.size)
        if (list.isNotEmpty()) {
            item = list[0]
        }
    }

    override fun prepareText(layout: PageRenderer) {
        text = formatText(layout)
        // Cleared before refilling so each call leaves exactly one set of segments for the current
        // text and language.
        contentItems.clear()
        contentItems.addAll(PageRenderer.segmentText(layout, text))
    }

    override fun createPage(): ReaderPage {
        return ReaderPage(
            PageItem.PageStyle.PAYMENT, pageType, item ?: TextPage(),
            0, 1, title, content, titleItems, "1/1"
        ).apply {
            pageRange = paymentData
        }
    }

    override fun createPageAt(index: Int): ReaderPage? = null

    override fun createFallbackPage(index: Int): ReaderPage {
        // Ignores `index` and returns the same page as `createPage`.
        return createPage()
    }

    override fun createPreviewPage(index: Int): ReaderPage? = null

    private fun formatText(layout: PageRenderer): String {
        // Blank text becomes a fixed notice before any Traditional conversion, so layout never gets
        // empty content.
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
