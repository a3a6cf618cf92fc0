package payment.model

/**
 * What the server says a payment needs: the billing platform to use and the order it created.
 */
data class PaymentResult(
    @JvmField val platform: String = "",
    @JvmField val orderId: String = "",
    @JvmField val skuId: String = "",
    @JvmField val url: String = ""
)
