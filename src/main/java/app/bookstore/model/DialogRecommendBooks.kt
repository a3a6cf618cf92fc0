package app.bookstore.model

/**
 * The books a result dialog recommends.
 */
data class DialogRecommendBooks(
    @JvmField val id: Int = 0,
    @JvmField val title: String = "",
    @JvmField val books: List<Book2> = emptyList()
) {
    val items: List<Book2> get() = books
}
