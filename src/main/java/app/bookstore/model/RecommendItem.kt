package app.bookstore.model

/**
 * A recommended book card: id, name, cover and the genre shown under it.
 */
data class RecommendItem(
    @JvmField val id: Int = 0,
    @JvmField val name: String = "",
    @JvmField val cover: BookCover? = null,
    @JvmField val category: String = "",
    @JvmField val intro: String = "",
    @JvmField val author: String = "",
    @JvmField val status: Int = 0,
    @JvmField val wordCount: Int = 0,
    @JvmField val score: Float = 0f,
    @JvmField val traceId: String = "",
    @JvmField val link: String = ""
) {
    val title: String get() = name
}
