package app.bookstore.model

/**
 * A sign-in account bound to the user.
 */
data class Account(
    @JvmField val type: Int = 0,
    @JvmField val value: String = ""
)
