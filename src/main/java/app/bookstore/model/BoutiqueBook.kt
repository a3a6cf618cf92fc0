package app.bookstore.model

/**
 * A boutique book shown on the end page, with its cover size.
 */
data class BoutiqueBook(
    @JvmField val id: Int = 0,
    @JvmField val name: String = "",
    @JvmField val intro: String = "",
    @JvmField val coverUrl: String = "",
    @JvmField val width: Int = 0,
    @JvmField val height: Int = 0,
    @JvmField val readerCount: Int = 0
)
