/*
 * Turns chapter text into pages and draws them. segmentText splits the text, and layoutWords or
 * layoutLines measure the pieces and group them into lines no wider than the content width.
 * buildLayout stacks those lines into pages of contentHeight, and drawPage paints one page. The
 * view must set width and height before layout, because every size derives from them. In init the
 * renderer registers with option, so each config change reruns updatePaints and keeps fonts,
 * colors and the indent width current.
 */
package app.reader.render

import android.graphics.Canvas

import app.dispatch.AppUtils

import group.deny.reader.config.ConfigChangeListener
import group.deny.reader.config.ReaderOption

import kotlin.math.abs

/**
 * 页面渲染器，负责文本分页算法和页面绘制
 */
class PageRenderer(
    val paints: ReaderPaints,
    val option: ReaderOption
) : ConfigChangeListener {

    /**
     * Both stay 0 until the view sets them; until then the content width is 0 minus the margins.
     */
    var currentScreenWidth: Float = 0f
    var currentScreenHeight: Float = 0f

    /** The reader options, under the name the views use. */
    val config: ReaderOption get() = option

    /** Page size in pixels, set by the reader view when it is measured. */
    var width: Int
        get() = currentScreenWidth.toInt()
        set(value) {
            currentScreenWidth = value.toFloat()
        }
    var height: Float
        get() = currentScreenHeight
        set(value) {
            currentScreenHeight = value
        }
    val pixelWidth: Int get() = width

    /** Height left for chapter text on one page. */
    val contentHeight: Float
        get() = currentScreenHeight -
                (paints.secondaryLineHeight() + (option.marginTop * 2 + option.marginTopExtra)) -
                (paints.secondaryLineHeight() + option.marginBottom * 2)

    // 预计算的缩进宽度
    var indentWidthCache: Float = 0f

    /**
     * Running updatePaints here readies the paints before the first layout, not only after a
     * config change.
     */
    init {
        option.addObserver(this)
        updatePaints()
    }

    /**
     * The three flags are ignored; any change refreshes every paint.
     */
    override fun onConfigChanged(isLocked: Boolean, hasFreeChapter: Boolean, isHighlight: Boolean) {
        updatePaints()
    }

    /**
     * Groups words with zero indent across the full content width, unlike layoutWords.
     */
    fun layoutLines(text: String): ArrayList<TextLine> {
        val segments = segmentText(text)
        val width = getContentWidth()
        // Measures with the title paint, the same font buildLayout uses for header height.
        AppUtils.measureWords(segments, paints.titlePaint)
        return AppUtils.groupWordsIntoLines(segments, 0f, width)
    }

    fun buildLayout(
        lines: List<TextLine>,
        headerHeight: Int
    ): ArrayList<TextPage> {
        val textPaintFm = paints.textPaint.fontMetrics
        // Ascent is negative, so ascent -30 and descent 8 give 38. Spacing beyond that reaches
        // wrapLines through lineSpaceExtra and paragraphSpaceExtra.
        val lineHeight =
            abs(textPaintFm.ascent - textPaintFm.descent)

        // Header lines are sized with the title font. With headerHeight 2, a title height of 40
        // and header margins of 20 and 10, 110 pixels are reserved above the text.
        val extraTop = if (headerHeight == 0) {
            0f
        } else {
            // 如果有题头，则使用题头字体的高度加上额外的题头间距
            val headerPaintFm = paints.titlePaint.fontMetrics
            abs(headerPaintFm.ascent - headerPaintFm.descent) * headerHeight + option.headerMarginTop + option.headerMarginBottom
        }

        // Subtracts the footer line height at both edges plus doubled top and bottom margins. For
        // example, 2000 - (40 + 60 + 10) - (40 + 60) gives 1790.
        val pageHeight = contentHeight

        return AppUtils.wrapLines(
            extraTop,
            pageHeight,
            lines,
            lineHeight,
            option.lineSpaceExtra,
            option.paragraphSpaceExtra
        )
    }

    /** [width] is the line width to fill; the first line of each paragraph is indented. */
    fun layoutWords(
        words: List<TextSegment>,
        text: String,
        width: Float = getContentWidth()
    ): ArrayList<TextLine> {
        // The cached indent is two CJK characters wide in the text paint and applies only when
        // option.indent is on.
        val indentWidth = if (option.indent) indentWidthCache else 0f
        AppUtils.measureWords(words, paints.textPaint)
        return AppUtils.groupWordsIntoLines(words, indentWidth, width)
    }

    fun segmentText(text: String): ArrayList<TextSegment> = Companion.segmentText(text)

    /**
     * 绘制页面
     */
    fun drawPage(canvas: Canvas, page: TextPage, indent: Boolean) {
        val width = getContentWidth()
        val indentWidth = if (indent) indentWidthCache else 0f
        val justify = option.justify

        val textPaint = paints.textPaint

        // 预计算常量
        val ascentOffset = abs(textPaint.ascent())

        canvas.save()

        // 绘制每一行
        for (line in page.lines) {
            // Skipping empty lines also keeps segments.last() below from throwing on an empty
            // list.
            if (line.segments.isEmpty()) continue
            // 计算行的基础参数
            val segments = line.segments
            val endsWithHyphen = segments.last().hyphenated

            // 预计算对齐参数（同一行内不变）
            val spacing: Float = if (line.isParagraphEnd || !justify) {
                0f
            } else {
                val spaceCount = segments.count { it.isSpace }
                val rawSpacing = (width - line.width) / spaceCount
                if (endsWithHyphen) {
                    (width - AppUtils.hyphenWidth - line.width) / spaceCount
                } else {
                    rawSpacing
                }
            }

            val baseY = line.top
            val textY = baseY + ascentOffset
            var currentX = 0f

            // 绘制每个词段
            for (segment in segments) {
                // The indent is added before every segment marked needsIndent, but only when
                // drawPage is called with indent true.
                if (segment.needsIndent && indent) {
                    currentX += indentWidth
                }
                canvas.drawText(
                    segment.text, 0, segment.length, currentX, textY, textPaint
                )

                if (segment.isSpace) {
                    currentX = segment.width + spacing + currentX
                } else {
                    currentX += segment.width
                }
            }

            // 绘制连字符
            if (endsWithHyphen) {
                // The hyphen goes right after the last segment, in the room that the hyphenWidth
                // term left free.
                canvas.drawText("-", currentX, textY, textPaint)
            }
        }

        canvas.restore()
    }

    fun drawSingleLine(canvas: Canvas, text: String, x: Float, y: Float) {
        val paint = paints.secondaryPaint
        // y is the top of the line; adding the ascent reaches the baseline.
        canvas.drawText(text, x, y + abs(paint.ascent()), paint)
        paint.measureText(text)
    }

    /**
     * The title paint is 1.35 times primary size, truncated; for example, 20 becomes 27.
     */
    fun updatePaints() {
        val fontTypeface = option.typeface
        paints.apply {
            textPaint.typeface = fontTypeface
            titlePaint.typeface = fontTypeface
            secondaryPaint.typeface = fontTypeface
            textPaint.textSize = option.primaryFontSize.toFloat()
            secondaryPaint.textSize = option.secondaryFontSize.toFloat()
            titlePaint.textSize = (option.primaryFontSize * 1.35).toInt().toFloat()
            textPaint.color = option.theme.textColor()
            secondaryPaint.color = option.theme.secondaryTextColor()
            titlePaint.color = option.theme.textColor()
            // Measured after textSize is set above, so the indent follows the current font size.
            indentWidthCache = textPaint.measureText("缩进")
        }
    }

    /** Left edge of the text area on a page. */
    fun textLeft(): Float = option.marginStart.toFloat()

    /** Top edge of the text area on a page, below the header line. */
    fun textTop(): Float = paints.secondaryLineHeight() + option.marginTop * 2 + option.marginTopExtra

    /**
     * For example, a width of 1080 with start and end margins of 48 each leaves 984.
     */
    fun getContentWidth(): Float {
        return currentScreenWidth - option.marginStart - option.marginEnd
    }

    // Static utility methods
    companion object {
        /**
         * Both helpers delegate to the instance methods of the given renderer.
         */
        fun segmentText(layout: PageRenderer, text: String): ArrayList<TextSegment> = layout.segmentText(text)

        fun layoutLines(layout: PageRenderer, text: String): ArrayList<TextLine> = layout.layoutLines(text)

        /**
         * The instance segmentText delegates here; text is split by AppUtils.splitByBreaks with
         * the language tag zh.
         */
        fun segmentText(text: String): ArrayList<TextSegment> {
            val lang = "zh"
            return if ("th" == lang) AppUtils.segmentThaiText(text) else AppUtils.splitByBreaks(
                text,
                lang
            )
        }
    }
}
