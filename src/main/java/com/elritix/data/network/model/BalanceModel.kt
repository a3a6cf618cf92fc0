package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reader's balance: coins bought and premium (free coins) and vouchers.
 */
@JsonClass(generateAdapter = true)
data class BalanceModel(
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "user_coin") val coins: Int = 0,
    @Json(name = "user_premium") val premium: Int = 0,
    @Json(name = "user_voucher") val vouchers: Int = 0
) {
    val balance: Int get() = coins
    val coin: Int get() = premium
}
