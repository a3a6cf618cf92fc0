package app.bookstore.model

/**
 * A premium grant of the reader: what is left and until when (seconds), and where its button
 * leads (link).
 */
data class PremiumBook2(
    @JvmField val id: Int = 0,
    @JvmField val title: String = "",
    @JvmField val premium: Int = 0,
    @JvmField val remainPremium: Int = 0,
    @JvmField val createTime: Long = 0L,
    @JvmField val deadline: Long = 0L,
    @JvmField val status: Int = 0,
    @JvmField val dedicatedDesc: String = "",
    @JvmField val dedicatedButtonText: String = "",
    @JvmField val link: String = ""
)
