package app.bookstore.model

/**
 * A themed book list ("topic") with its cover, book count and read count.
 */
data class BookTopic(
    @JvmField val id: Int = 0,
    @JvmField val title: String = "",
    @JvmField val content: String = "",
    @JvmField val cover: String = "",
    @JvmField val bookCount: Int = 0,
    @JvmField val readNum: Int = 0,
    @JvmField val link: String = ""
) {
    val name: String get() = title
}
