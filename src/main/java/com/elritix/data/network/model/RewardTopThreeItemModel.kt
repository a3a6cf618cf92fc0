package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A top fan of a book.
 */
@JsonClass(generateAdapter = true)
data class RewardTopThreeItemModel(
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "amount") val amount: Int = 0,
    @Json(name = "nick") val name: String = "",
    @Json(name = "avatar") val avatar: String = ""
)
