package app.bookstore.model

/**
 * Prices are whole Ints while discount is a Float; no relation between them is enforced.
 */
data class BatchSubscribeInfo(
    val startChapterTitle: String,
    val endChapterTitle: String,
    val count: Int,
    val price: Int,
    val discountPrice: Int,
    val dedicatedPremium: Int, // 专享权益
    val discount: Float,
    val discountText: String,
    /** The user's coins left and the reward coins among them. */
    val surplus: Int = 0,
    val totalReward: Int = 0
)
