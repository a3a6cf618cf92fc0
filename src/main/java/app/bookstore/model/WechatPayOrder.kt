package app.bookstore.model

/**
 * A WeChat order (not used by this build's payment channels).
 */
data class WechatPayOrder(
    @JvmField val orderId: String = ""
)
