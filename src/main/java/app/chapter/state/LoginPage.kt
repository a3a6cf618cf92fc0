/*
 * Builds a single login-styled reader page from a title and body text. `prepareText` formats the
 * body and fills `contentItems`. `layoutPage` then lays those segments out together with the title
 * and also stores the title lines, so both must run before `createPage` for the page to carry real
 * content. `createFallbackPage` returns the same page as `createPage`, and the per-index builders
 * return null.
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
import group.deny.reader.config.OptionConfig.LANG

class LoginPage(
    override val pageType: Int,
    override val prevId: Int?,
    override val nextId: Int?,
    private val title: String,
    private val content: String
) : ChapterItem() {
    private var item: LineContent? = null
    private val contentItems = ArrayList<TextSegment>()
    /**
     * Title lines from the latest `layoutPage`, cleared and refilled there and handed to every
     * created page. An empty list means no layout has run yet.
     */
    private val titleItems = ArrayList<TextLine>()
    private var text: String = ""

    override fun layoutPage(layout: PageRenderer) {

        val text = formatText(layout)
        val lines = layout.layoutWords(contentItems, text, layout.getContentWidth())

        val titleLines = PageRenderer.layoutLines(layout, title)
        titleItems.clear()
        titleItems.addAll(titleLines)

        // If `buildLayout` returns no pages, `item` keeps its earlier value and `createPage` falls
        // back to an empty `TextPage`.
        val list = layout.buildLayout(lines, titleLines.size)
        if (list.isNotEmpty()) {
            item = list[0]
        }
    }

    override fun prepareText(layout: PageRenderer) {
        text = formatText(layout)
        contentItems.clear()
        contentItems.addAll(PageRenderer.segmentText(layout, text))
    }

    override fun createPage(): ReaderPage {
        return  ReaderPage(
            PageItem.PageStyle.LOGIN, pageType,
            item ?: TextPage(), 0, 1,
            title,
            content, titleItems,
            "1/1"
        )
    }

    override fun createPageAt(index: Int): ReaderPage? = null

    override fun createFallbackPage(index: Int): ReaderPage {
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
