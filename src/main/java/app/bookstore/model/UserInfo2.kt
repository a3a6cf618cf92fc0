package app.bookstore.model

/**
 * The signed-in user as the account screens show it. type and loginType index the sign-in icons
 * (0 none, 1..6 the providers).
 */
data class UserInfo2(
    @JvmField val id: Int = 0,
    @JvmField val nick: String = "",
    @JvmField val avatar: String = "",
    @JvmField val email: String = "",
    @JvmField val type: Int = 0,
    @JvmField val status: Int = 0,
    @JvmField val coin: Int = 0,
    @JvmField val premium: Int = 0,
    @JvmField val level: Int = 0,
    @JvmField val vipLevel: Int = 0,
    @JvmField val vipExpire: Long = 0L,
    @JvmField val sex: Int = 0,
    @JvmField val signature: String = "",
    /** When the account was made, in milliseconds. */
    @JvmField val createTime: Long = 0L
) {
    val userId: Int get() = id
    val name: String get() = nick
    val loginType: Int get() = type
    val signedIn: Boolean get() = id > 0
}
