package app.bookstore.model

/**
 * A premium grant of the reader: what is left and until when (seconds).
 */
data class PremiumBook2(
    @JvmField val title: String = "",
    @JvmField val premium: Int = 0,
    @JvmField val remainPremium: Int = 0,
    @JvmField val createTime: Long = 0L,
    @JvmField val deadline: Long = 0L,
    @JvmField val status: Int = 0,
    @JvmField val dedicatedDesc: String = "",
    @JvmField val dedicatedButtonText: String = ""
)
