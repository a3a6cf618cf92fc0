package app.reader.render

/**
 * One page of laid-out lines. [charOffset] is the offset of the page's first character in the
 * chapter text; [remainingSpace] is the height left free below the last line. The first page of a
 * chapter has [chapterType] 0 and carries the chapter title above its lines.
 */
class TextPage(
    val index: Int = 0,
    val lines: List<TextLine> = emptyList(),
    val charOffset: Int = 0,
    val remainingSpace: Float = 0f,
    val spacing: Float = 0f,
) {
    var chapterType = 1

    val start: Int get() = charOffset
    val startOffset: Int get() = charOffset
    val startPosition: Int get() = charOffset
    val pageIndexPlaceholder: Int get() = charOffset
}
