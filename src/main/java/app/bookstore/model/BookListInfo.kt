package app.bookstore.model

/**
 * The header of a user's book list.
 */
data class BookListInfo(
    @JvmField val id: Int = 0,
    @JvmField val title: String = "",
    @JvmField val intro: String = "",
    @JvmField val cover: String = "",
    @JvmField val bookCount: Int = 0,
    @JvmField val collectCount: Int = 0
)
