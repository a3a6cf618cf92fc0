package app.bookstore.model

/**
 * The author's words before and after a chapter.
 */
data class ChapterAuthorWord(
    @JvmField val chapterId: Int = 0,
    @JvmField val chapterTitle: String = "",
    @JvmField val content: String = "",
    @JvmField val lastWords: String = ""
)
