package app.bookstore.model

/**
 * A book row of the shelf list.
 */
data class BookShelfBookItem(
    @JvmField val shelf: BookDetail2 = BookDetail2(),
    @JvmField val groupId: Int = 0
)
