package app.bookstore.model

/**
 * A hint shown on the account page when enabled, with an optional count; checked is the state the
 * server keeps for the hint (the pay hint's multiparty-payment switch).
 */
data class HintInfo(
    @JvmField val enabled: Boolean = false,
    @JvmField val text: String = "",
    @JvmField val count: Int = 0,
    @JvmField val checked: Boolean = false
)
