package app.bookstore.model

/**
 * A hint shown on the account page when enabled.
 */
data class HintInfo(
    @JvmField val enabled: Boolean = false,
    @JvmField val text: String = ""
)
