package app.reader.render

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint

import com.google.common.reflect.x_2

import app.dispatch.AppUtils

import pagination.TextPage
import pagination.TextSegment

import group.deny.reader.config.ConfigChangeListener
import group.deny.reader.config.ReaderOption

import kotlin.math.abs

/**
 * 页面渲染器，负责文本分页算法和页面绘制
 */
class PageRenderer(
    val context: x_2,
    val option: ReaderOption
) : ConfigChangeListener {

    var currentScreenWidth: Float = 0f
    var currentScreenHeight: Float = 0f

    // 预计算的缩进宽度
    var indentWidthCache: Float = 0f

    /**
     * Registering here makes every config change rerun updatePaints, and the first call sizes the
     * paints before any layout.
     */
    init {
        option.addObserver(this)
        updatePaints()
    }

    override fun onConfigChanged(isLocked: Boolean, hasFreeChapter: Boolean, isHighlight: Boolean) {
        updatePaints()
    }

    fun layoutLines(text: String): ArrayList<TextSegment> {
        val segments = segmentText(text)
        val width = getContentWidth()
        // Measures with the d paint, the same font buildLayout uses for header height.
        AppUtils.measureWords(segments, context.d as TextPaint)
        return AppUtils.groupWordsIntoLines(segments, 0f, width)
    }

    fun buildLayout(
        lines: ArrayList<TextSegment>,
        headerHeight: Int
    ): ArrayList<TextSegment> {
        val textPaintFm = (context.b as TextPaint).fontMetrics
        // ascent is negative and descent positive, so this is their total span. For example, -28
        // and 7 give 35.
        val lineHeight =
            abs(textPaintFm.ascent - textPaintFm.descent)

        val extraTop = if (headerHeight == 0) {
            0f
        } else {
            // 如果有题头，则使用题头字体的高度加上额外的题头间距
            val headerPaintFm = (context.d as TextPaint).fontMetrics
            abs(headerPaintFm.ascent - headerPaintFm.descent) * headerHeight + option.headerMarginTop2 + option.headerMarginBottom2
        }

        // Subtracts context.k() at both edges plus doubled top and bottom margins. For example,
        // 2000 - (40 + 60 + 10) - (40 + 60) gives 1790.
        val pageHeight = currentScreenHeight -
                (context.k() + (option.marginTop2 * 2 + option.marginTopExtra2)) -
                (context.k() + option.marginBottom2 * 2)

        return AppUtils.wrapLines(
            extraTop,
            pageHeight,
            lines,
            lineHeight,
            option.lineSpaceExtra2,
            option.paragraphSpaceExtra2
        )
    }

    fun layoutWords(
        words: ArrayList<TextSegment>,
        text: String,
        indent: Boolean
    ): ArrayList<TextSegment> {
        val width = getContentWidth()
        val indentWidth = if (indent) indentWidthCache else 0f
        AppUtils.measureWords(words, context.b as TextPaint)
        return AppUtils.groupWordsIntoLines(words, indentWidth, width)
    }

    /**
     * 绘制页面
     */
    fun drawPage(canvas: Canvas, page: TextPage, indent: Boolean) {
        val width = getContentWidth()
        val indentWidth = if (indent) indentWidthCache else 0f
        val justify = option.isJustify

        val textPaint = context.b as TextPaint

        // 预计算常量
        val ascentOffset = abs(textPaint.ascent())

        canvas.save()

        // 绘制每一行
        for (line in page.lines) {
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
            // drawText takes a baseline, so adding |ascent| puts the glyph top at line.top.
            val textY = baseY + ascentOffset
            var currentX = 0f

            // 绘制每个词段
            for (segment in segments) {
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
                // The hyphen is drawn right after the last segment's advance.
                canvas.drawText("-", currentX, textY, textPaint)
            }
        }

        canvas.restore()
    }

    fun drawSingleLine(canvas: Canvas, text: String, x: Float, y: Float) {
        val paint = context.c as Paint
        // y is the text top; the baseline sits |ascent| lower.
        canvas.drawText(text, x, y + abs(paint.ascent()), paint)
        paint.measureText(text)
    }

    /**
     * The d paint is 1.35 times primary size, truncated; for example, 20 becomes 27.
     */
    fun updatePaints() {
        val fontTypeface = option.typeface
        context.apply {
            (b as TextPaint).typeface = fontTypeface
            (d as TextPaint).typeface = fontTypeface
            (c as Paint).typeface = fontTypeface
            (b as TextPaint).textSize = option.primaryFontSize2.toFloat()
            (c as Paint).textSize = option.secondaryFontSize2.toFloat()
            (d as TextPaint).textSize = (option.primaryFontSize2 * 1.35).toInt().toFloat()
            (b as TextPaint).color = option.theme.textColor()
            (c as Paint).color = option.theme.secondaryTextColor()
            (d as TextPaint).color = option.theme.textColor()
            // Indent equals the width of two body-font CJK characters.
            indentWidthCache = (b as TextPaint).measureText("缩进")
        }
    }

    fun getContentWidth(): Float {
        return currentScreenWidth - option.marginStart2 - option.marginEnd2
    }

    // Static utility methods
    companion object {
        fun segmentText(text: String): ArrayList<TextSegment> {
            // With lang fixed to "zh", text always goes through splitByBreaks.
            val lang = "zh"
            return if ("th" == lang) AppUtils.segmentThaiText(text) else AppUtils.splitByBreaks(
                text,
                lang
            )
        }
    }
}
