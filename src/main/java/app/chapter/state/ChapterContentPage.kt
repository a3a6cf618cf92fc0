/*
 * Turns `desc` into a single error-styled reader page. `prepareText` formats the text and fills
 * the segment list, and `layoutPage` then feeds that list to the renderer, so `prepareText` has to
 * run first. `layoutPage` keeps only the first laid-out page. Both `createPage` and
 * `createFallbackPage` wrap that page, or an empty `TextPage` when none was built.
 */
package app.chapter.state

import app.reader.page.ChapterItem
import app.reader.page.ReaderPage
import app.reader.render.LineContent
import app.reader.render.TextLine
import app.reader.render.TextSegment
import app.reader.render.PageRenderer
import app.reader.render.TextPage
import app.dispatch.AppUtils.segmentThaiText
import com.luhuiguo.chinese.Converter
import com.evbetor.app.util.AppUtils
import com.welvano.app.model.PageItem
import group.deny.reader.config.OptionConfig.LANG

class ChapterContentPage(
    override val pageType: Int,
    override val prevId: Int?,
    override val nextId: Int?,
    val title: String,
    val desc: String,
    val mode :Int
) : ChapterItem() {
    /**
     * First page produced by `layoutPage`. It stays null until a layout yields at least one page,
     * and a later empty layout leaves the old value in place.
     */
    private var item: LineContent? = null
    private val items = ArrayList<TextSegment>()
    var text: String = ""
    override fun layoutPage(layout: PageRenderer) {
        val text = formatText(layout)
        val lines = layout.layoutWords(items, text, layout.getContentWidth())
        // Only the size of the title lines is used here, passed to `buildLayout` as the title line
        // count.
        val titleLines = PageRenderer.layoutLines(layout, title)
        val list = layout.buildLayout(lines, titleLines.size)
        if (list.isNotEmpty()) {
            item = list[0]
        }
    }

    override fun prepareText(layout: PageRenderer) {
        val m = mode
        text = formatText(layout)
        // Cleared first so repeated calls replace the segments instead of appending to them.
        items.clear()
        // mode 为 17 时使用另一套分段方式
        if(m == 17){
            items.addAll(segmentThaiText(text))
        }else{
            items.addAll(PageRenderer.segmentText(layout, text))
        }

    }

    override fun createPage(): ReaderPage {
        return ReaderPage(
            PageItem.PageStyle.ERROR, pageType, item ?: TextPage(),
            0, 1, title, desc,
            arrayListOf(), "0"
        ).apply { pageRange  = pageType}
    }

    /**
     * Returns null for every index; only `createPage` and `createFallbackPage` build pages here.
     */
    override fun createPageAt(index: Int): ReaderPage? = null

    override fun createFallbackPage(index: Int): ReaderPage {
        return ReaderPage(
            PageItem.PageStyle.ERROR, pageType, item ?: TextPage(),
            0, 1, title, desc,
            arrayListOf(), "0"
        ).apply { pageRange  = pageType }
    }

    override fun createPreviewPage(index: Int): ReaderPage? = null

    private fun formatText(layout: PageRenderer): String {
        // Blank text becomes a fixed notice before any Traditional conversion, so layout never gets
        // empty content.
        var text = AppUtils.strip(desc)
        if (text.isBlank()) {
            text = "章节内容为空，您可向我们反馈该问题。"
        }
        return when (layout.config.lang) {
            LANG.zh_TW -> Converter.TRADITIONAL.convert(text)
            else -> text
        }
    }
}
