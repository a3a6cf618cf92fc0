package payment.model

/**
 * A payment order: the order id and number, the channel paid through, the product (sku), the coins it gives, where the purchase started (source, spreadInfo) and when it was created (seconds).
 */
data class OrderInfo(
    @JvmField val orderId: String = "",
    @JvmField val channel: String = "",
    @JvmField val skuId: String = "",
    @JvmField val userId: Int = 0,
    @JvmField val createTime: Long = 0L,
    @JvmField val sku: String = "",
    @JvmField val productId: String = "",
    @JvmField val orderNo: String = "",
    @JvmField val coinYb: Int = 0,
    @JvmField val source: String = "",
    @JvmField val spreadInfo: String = ""
)
