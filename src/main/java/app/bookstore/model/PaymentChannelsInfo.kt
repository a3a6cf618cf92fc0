package app.bookstore.model

/**
 * The products on sale and the ways to pay for them.
 */
data class PaymentChannelsInfo(
    @JvmField val products: List<ProductInfo> = emptyList(),
    @JvmField val channels: List<PaymentChannel> = emptyList()
)
