package app.bookstore.model

/**
 * A gift the reader can give a book.
 */
data class RewardItem(
    @JvmField val id: Int = 0,
    @JvmField val amount: Int = 0,
    @JvmField val price: Int = 0,
    @JvmField val name: String = "",
    @JvmField val icon: String = ""
) {
    val coin: Int get() = price
    val desc: String get() = name
    val image: String get() = icon
}
