package app.bookstore.model

/**
 * A book of a genre or author list.
 */
data class GenreBook(
    @JvmField val id: Int = 0,
    @JvmField val name: String = "",
    @JvmField val intro: String = "",
    @JvmField val category: String = "",
    @JvmField val cover: BookCover? = null,
    @JvmField val status: Int = 0,
    @JvmField val wordCount: Int = 0,
    @JvmField val value: String = ""
)
