package app.bookstore.model

/**
 * The privileges of premium membership.
 */
data class PrivilegeInfo(
    @JvmField val title: String = "",
    @JvmField val list: List<String> = emptyList()
)
