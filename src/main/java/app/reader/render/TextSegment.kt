package app.reader.render

/**
 * One measured run of chapter text: a word, a run of spaces, a single CJK character or a line
 * break. [start] is the offset of [text] in the text it was cut from.
 */
class TextSegment(val text: String, val start: Int) {
    val length: Int get() = text.length
    var width = 0f

    /** Set on the first segment of a paragraph, which is drawn after the indent. */
    var needsIndent = false

    /** Set on a word that was broken at the end of its line, drawn with a trailing "-". */
    var hyphenated = false

    val isLineBreak: Boolean get() = text == "\n"
    val isSpace: Boolean get() = !isLineBreak && text.isNotEmpty() && text.isBlank()
}
