package app.bookstore.model

/**
 * The sign-in accounts bound to the user.
 */
data class AccountList(
    @JvmField val accounts: List<Account> = emptyList()
)
