package app.bookstore.model

/**
 * One chapter of a book's table of contents. lockType 0 is free; lockState tells whether a paid
 * chapter is unlocked for the reader.
 */
data class CatalogItem(
    @JvmField val id: Int = 0,
    @JvmField val chapterId: Int = 0,
    @JvmField val bookId: Int = 0,
    @JvmField val name: String = "",
    @JvmField val index: Int = 0,
    @JvmField val vip: Int = 0,
    @JvmField val price: Int = 0,
    @JvmField val lockType: Int = 0,
    @JvmField val lockState: Int = 0,
    @JvmField val state: Int = 0,
    @JvmField val wordCount: Int = 0,
    @JvmField val updateTime: Long = 0L
) {
    val title: String get() = name
    val lockFlag: Int get() = lockType
}
