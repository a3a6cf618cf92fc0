/*
 * Holds one user's reward record: amount, time, rank, avatar and VIP fields.
 */
package app.bookstore.model

data class BookReward(
    val userId: Int,
    val num: Int,
    val costTime: Long,
    val avatarUrl: String,
    val prizeDesc: String,
    val name: String,
    val ranking: Int,
    val userVipLevel: Int,
    val userVipType: Int

)
