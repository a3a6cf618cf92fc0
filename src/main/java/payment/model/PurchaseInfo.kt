/*
 * Holds one purchase's identifiers and acknowledgement state, with equality, hashing and text
 * written by hand.
 */
package payment.model

class PurchaseInfo(
    val skuId: String,
    val purchaseToken: String,
    val orderId: String,
    val isAcknowledge: Boolean
) {
    /**
     * Every instance has the same channel, so although it is compared and hashed, it never makes
     * two instances differ.
     */
    val channel: String = "googleplay"

    /**
     * Two instances are equal only when all four constructor values match; identity returns true
     * before any field is compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseInfo) return false
        return skuId == other.skuId &&
            purchaseToken == other.purchaseToken &&
            orderId == other.orderId &&
            channel == other.channel &&
            isAcknowledge == other.isAcknowledge
    }

    /**
     * Folds the fields in order with a multiplier of 31, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = skuId.hashCode()
        result = 31 * result + purchaseToken.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + isAcknowledge.hashCode()
        return result
    }

    override fun toString(): String =
        "PurchaseInfo(skuId=$skuId, purchaseToken=$purchaseToken, orderId=$orderId, channel=$channel, isAcknowledge=$isAcknowledge)"
}
