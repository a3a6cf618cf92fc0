package app.bookstore.model

/**
 * A privilege of the discount card.
 */
data class Privilege(
    @JvmField val title: String = "",
    @JvmField val desc: String = "",
    @JvmField val icon: String = ""
)
