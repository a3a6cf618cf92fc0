package app.bookstore.model

/**
 * The sign-in accounts bound to the user.
 */
data class BindAccountList(
    @JvmField val accounts: List<BindAccount> = emptyList()
)
