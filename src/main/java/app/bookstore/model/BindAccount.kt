package app.bookstore.model

/**
 * A sign-in account bound to the user (platform and its id).
 */
data class BindAccount(
    @JvmField val type: Int = 0,
    @JvmField val platform: String = "",
    @JvmField val data: String = ""
) {
    /** The account's id, which unbinding names. */
    val id: String get() = data
}
