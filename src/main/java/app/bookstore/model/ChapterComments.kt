package app.bookstore.model

/**
 * The paragraph comment counts of one chapter.
 */
data class ChapterComments(
    @JvmField val chapterId: Int = 0,
    @JvmField val list: List<ParagraphComment> = emptyList()
)
