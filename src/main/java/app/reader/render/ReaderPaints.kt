package app.reader.render

import android.graphics.Paint
import android.text.TextPaint
import kotlin.math.abs

/** The reader's paints: chapter text, the small header and footer text, and chapter titles. */
class ReaderPaints {
    val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    val secondaryPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    val titlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { isFakeBoldText = true }

    /** Height of one line of header or footer text. */
    fun secondaryLineHeight(): Float = secondaryPaint.fontMetrics.let { abs(it.ascent - it.descent) }
}
