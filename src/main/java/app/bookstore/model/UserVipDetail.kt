package app.bookstore.model

/**
 * The reader's premium membership. vipStatus 1 means active.
 */
data class UserVipDetail(
    @JvmField val vipStatus: Int = 0,
    @JvmField val vipLabel: String = "",
    @JvmField val vipLevel: Int = 0,
    @JvmField val expireTime: Long = 0L,
    @JvmField val isAutoRenew: Boolean = false,
    @JvmField val productId: String = "",
    @JvmField val title: String = "",
    @JvmField val desc: String = ""
) {
    val isVip: Boolean get() = vipStatus == 1
}
