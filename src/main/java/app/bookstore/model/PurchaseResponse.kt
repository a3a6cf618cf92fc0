package app.bookstore.model

/**
 * The server's answer after checking a purchase; updateChannel is the channel the balance was credited through.
 */
data class PurchaseResponse(
    @JvmField val code: Int = 0,
    @JvmField val desc: String = "",
    @JvmField val orderId: String = "",
    @JvmField val updateChannel: String = ""
)
