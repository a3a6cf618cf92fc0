/*
 * Carries discount, purchase and expiry values plus a description and expiry time.
 */
package app.bookstore.model

data class DiscountInfo(
    val discount: Int,
    val bought: Int,
    val expiry: Int,
    val desc: String,
    val expiryTime: Long,
)
