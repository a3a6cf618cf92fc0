package app.bookstore.model

/**
 * The message shown after binding an account.
 */
data class BindMessage(
    @JvmField val message: String = ""
)
