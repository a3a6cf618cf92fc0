package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A gift the reader can give a book. price is in coins.
 */
@JsonClass(generateAdapter = true)
data class RewardItemModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "amount") val amount: Int = 0,
    @Json(name = "price") val price: Double = 0.0,
    @Json(name = "name") val name: String = "",
    @Json(name = "icon") val icon: String = ""
)
