package app.bookstore.model

/**
 * The signed-in user: id, nick, avatar, contact and balance. type is the sign-in provider.
 */
data class UserInfo(
    @JvmField val id: Int = 0,
    @JvmField val nick: String = "",
    @JvmField val avatar: String = "",
    @JvmField val email: String = "",
    @JvmField val mobile: String = "",
    @JvmField val type: Int = 0,
    @JvmField val coin: Int = 0,
    @JvmField val premium: Int = 0,
    @JvmField val vipLevel: Int = 0,
    @JvmField val level: Int = 0,
    @JvmField val sex: Int = 0,
    @JvmField val token: String = "",
    @JvmField val chargeTicket: Int = 0,
    @JvmField val loginTicket: Int = 0,
    @JvmField val checkedIn: Boolean = false,
    @JvmField val money: Int = 0,
    @JvmField val starCoinCount: Int = 0
) {
    val userId: Int get() = id
    val name: String get() = nick
    val loginType: Int get() = type
}
