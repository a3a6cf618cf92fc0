package app.bookstore.model

/**
 * The signed-in user as the account info page shows it.
 */
data class User(
    @JvmField val id: Int = 0,
    @JvmField val nick: String = "",
    @JvmField val avatarUrl: String = "",
    @JvmField val email: String = "",
    @JvmField val emailVerify: Boolean = false,
    @JvmField val coin: Int = 0,
    @JvmField val premium: Int = 0
)
