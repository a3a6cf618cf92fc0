package app.bookstore.model

/**
 * A folder of the shelf with its books. isSelected marks it in edit mode.
 */
data class ShelfFolder(
    @JvmField val id: Int = 0,
    @JvmField val name: String = "",
    @JvmField val position: Int = 0,
    @JvmField val top: Int = 0,
    @JvmField val books: List<ShelfBookItem> = emptyList()
) {
    @JvmField var isSelected: Boolean = false
}
