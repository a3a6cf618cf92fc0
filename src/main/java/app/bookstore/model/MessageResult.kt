package app.bookstore.model

/**
 * A code and message from the server (code 0 is success), also used to carry an error to the
 * screen.
 */
data class MessageResult(
    @JvmField val code: Int = 0,
    @JvmField val desc: String = ""
) {
    val message: String get() = desc
}
