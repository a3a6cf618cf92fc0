/*
 * One SKU offer: an id and a price as text and as a Long.
 */
package payment.model

data class SkuOffer(
    val id: String,
    val price: String,
    val microsPrice: Long
)
