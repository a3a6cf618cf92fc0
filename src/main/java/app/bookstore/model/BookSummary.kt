package app.bookstore.model

/**
 * A book of the boutique page.
 */
data class BookSummary(
    @JvmField val bookId: Int = 0,
    @JvmField val name: String = "",
    @JvmField val cover: String = "",
    @JvmField val intro: String = "",
    @JvmField val category: String = "",
    @JvmField val readCount: Int = 0,
    @JvmField val voteCount: Int = 0,
    /** The cover's aspect ratio; 0 leaves the row at its layout size. */
    @JvmField val ratioWidth: Int = 0,
    @JvmField val ratioHeight: Int = 0
) {
    /** A boutique row made from a book of a boutique section. */
    constructor(book: Selected) : this(book.bookId, book.name, book.cover?.vert ?: "", book.intro, book.category)
}
