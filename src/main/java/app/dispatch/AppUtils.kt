package app.dispatch

import android.graphics.Paint
import app.reader.render.TextLine
import app.reader.render.TextPage
import app.reader.render.TextSegment
import java.text.BreakIterator
import java.util.Locale

/** The reader's text layout steps: cutting text into segments, lines and pages. */
object AppUtils {
    /** Width of "-" in the paint last given to [measureWords]. */
    var hyphenWidth = 0f

    private fun isCjk(c: Char): Boolean {
        val block = Character.UnicodeBlock.of(c)
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
            block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
            block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS ||
            block == Character.UnicodeBlock.HIRAGANA ||
            block == Character.UnicodeBlock.KATAKANA ||
            block == Character.UnicodeBlock.HANGUL_SYLLABLES
    }

    /**
     * Words, runs of spaces, single CJK characters and line breaks, in text order. [lang] is kept
     * for callers; the cut is the same for every language.
     */
    fun splitByBreaks(text: String, lang: String): ArrayList<TextSegment> {
        val out = ArrayList<TextSegment>()
        var i = 0
        while (i < text.length) {
            val c = text[i]
            val end = when {
                c == '\n' || isCjk(c) -> i + 1
                c.isWhitespace() -> {
                    var j = i
                    while (j < text.length && text[j] != '\n' && text[j].isWhitespace()) j++
                    j
                }
                else -> {
                    var j = i
                    while (j < text.length && !text[j].isWhitespace() && !isCjk(text[j])) j++
                    j
                }
            }
            out.add(TextSegment(text.substring(i, end), i))
            i = end
        }
        return out
    }

    /** Thai has no spaces between words, so words come from the platform's word breaker. */
    fun segmentThaiText(text: String): ArrayList<TextSegment> {
        val out = ArrayList<TextSegment>()
        val iterator = BreakIterator.getWordInstance(Locale("th"))
        iterator.setText(text)
        var start = iterator.first()
        var end = iterator.next()
        while (end != BreakIterator.DONE) {
            val piece = text.substring(start, end)
            if (piece.contains('\n') && piece != "\n") {
                // a break iterator may join a line break with spaces around it
                out.addAll(splitByBreaks(piece, "th").map { it.shift(start) })
            } else {
                out.add(TextSegment(piece, start))
            }
            start = end
            end = iterator.next()
        }
        return out
    }

    private fun TextSegment.shift(offset: Int): TextSegment = TextSegment(text, start + offset).also { it.width = width }

    fun measureWords(segments: List<TextSegment>, paint: Paint) {
        hyphenWidth = paint.measureText("-")
        for (segment in segments) {
            segment.width = if (segment.isLineBreak) 0f else paint.measureText(segment.text)
        }
    }

    /**
     * Lines no wider than [maxWidth]. A line break ends a paragraph; the first line of a paragraph
     * starts after [indentWidth]. Spaces at the start or the end of a line are dropped.
     */
    fun groupWordsIntoLines(segments: List<TextSegment>, indentWidth: Float, maxWidth: Float): ArrayList<TextLine> {
        val lines = ArrayList<TextLine>()
        var current = ArrayList<TextSegment>()
        var width = 0f
        var paragraph = 0
        var paragraphStart = true

        fun finish(paragraphEnd: Boolean) {
            while (current.isNotEmpty() && current.last().isSpace) {
                width -= current.removeAt(current.size - 1).width
            }
            if (current.isEmpty()) return
            val line = TextLine(current)
            line.width = width
            line.isParagraphEnd = paragraphEnd
            line.paragraphIndex = paragraph
            line.start = current.first().start
            lines.add(line)
            current = ArrayList()
            width = 0f
        }

        for (segment in segments) {
            if (segment.isLineBreak) {
                val hadText = current.isNotEmpty() || !paragraphStart
                finish(true)
                if (hadText) paragraph++
                paragraphStart = true
                continue
            }
            if (current.isEmpty() && segment.isSpace) continue
            if (current.isEmpty() && paragraphStart) {
                segment.needsIndent = indentWidth > 0f
                width = indentWidth
            }
            if (current.isNotEmpty() && width + segment.width > maxWidth) {
                finish(false)
                if (segment.isSpace) continue
            }
            current.add(segment)
            width += segment.width
            paragraphStart = false
        }
        finish(true)
        return lines
    }

    /**
     * Pages of at most [pageHeight]. The first page starts [extraTop] down, below the chapter
     * title; each line takes [lineHeight] plus [lineSpace], and a paragraph end adds
     * [paragraphSpace].
     */
    fun wrapLines(
        extraTop: Float,
        pageHeight: Float,
        lines: List<TextLine>,
        lineHeight: Float,
        lineSpace: Int,
        paragraphSpace: Int,
    ): ArrayList<TextPage> {
        val pages = ArrayList<TextPage>()
        var pageLines = ArrayList<TextLine>()
        var y = extraTop
        var pageStart = 0

        fun emit() {
            val page = TextPage(pages.size, pageLines, pageStart, pageHeight - y, lineSpace.toFloat())
            page.chapterType = if (pages.isEmpty()) 0 else 1
            pages.add(page)
            pageLines = ArrayList()
            y = 0f
        }

        for (line in lines) {
            if (pageLines.isNotEmpty() && y + lineHeight > pageHeight) {
                emit()
                pageStart = line.start
            }
            line.top = y
            pageLines.add(line)
            y += lineHeight + lineSpace
            if (line.isParagraphEnd) y += paragraphSpace
        }
        if (pageLines.isNotEmpty() || pages.isEmpty()) emit()
        return pages
    }
}
