package app.reader.render

/**
 * One laid-out line. [top] is its offset from the top of the page's text area; [start] is the
 * offset of its first character in the chapter text.
 */
class TextLine(val segments: List<TextSegment>) {
    var top = 0f
    var width = 0f
    var isParagraphEnd = false
    var paragraphIndex = 0
    var hasComment = false
    var start = 0

    val startX: Int get() = start
    val position: Int get() = start
}
