package app.bookstore.model

/**
 * A system message. addTime is in seconds.
 */
data class Message(
    @JvmField val id: Int = 0,
    @JvmField val title: String = "",
    @JvmField val content: String = "",
    @JvmField val statusCode: String = "",
    @JvmField val addTime: Long = 0L
) {
    val timeStamp: Long get() = addTime
    val desc: String get() = content
    val status: String get() = statusCode
}
