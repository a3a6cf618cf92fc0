package app.bookstore.model

/**
 * The server's answer to an action: code 0 is success, desc the message to show.
 */
data class AwardInfo(
    @JvmField val code: Int = 0,
    @JvmField val desc: String = ""
) {
    val message: String get() = desc
}
