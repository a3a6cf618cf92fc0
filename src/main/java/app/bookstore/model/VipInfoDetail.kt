package app.bookstore.model

/**
 * The premium page: whether open, until when (seconds) and its privileges.
 */
data class VipInfoDetail(
    @JvmField val isOpen: Boolean = false,
    @JvmField val expiryTime: Long = 0L,
    @JvmField val privileges: List<String> = emptyList()
)
