package app.bookstore.model

/**
 * The comment count of one paragraph of a chapter.
 */
data class ParagraphComment(
    @JvmField val paragraphIndex: Int = 0,
    @JvmField val count: Int = 0
)
