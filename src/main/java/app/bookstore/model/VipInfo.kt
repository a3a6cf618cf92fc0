package app.bookstore.model

/**
 * Whether the reader is a premium member, until when (seconds) and at which level.
 */
data class VipInfo(
    @JvmField val isVip: Boolean = false,
    @JvmField val level: Int = 0,
    @JvmField val expireTime: Long = 0L,
    @JvmField val type: Int = 0,
    @JvmField val vipLabel: String = ""
)
