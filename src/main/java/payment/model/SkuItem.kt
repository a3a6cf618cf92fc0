/*
 * A sellable SKU, with its price as text and as a Long, plus any offers.
 */
package payment.model

data class SkuItem(
    val id: String,
    val currency: String,
    val price: String,
    val microsPrice: Long,
    val introductory: Boolean = false,
    val isVersion5Subs: Boolean = false,
    val offers: List<SkuOffer> = emptyList()
)
