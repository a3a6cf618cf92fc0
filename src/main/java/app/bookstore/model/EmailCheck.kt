package app.bookstore.model

/**
 * Whether an email already has an account.
 */
data class EmailCheck(
    @JvmField val exists: Boolean = false,
    @JvmField val valid: Boolean = true
)
