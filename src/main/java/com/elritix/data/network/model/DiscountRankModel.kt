package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A line of the discount card's top-up ranking.
 */
@JsonClass(generateAdapter = true)
data class DiscountRankModel(
    @Json(name = "rank") val a: Int = 0,
    @Json(name = "nick") val b: String = "",
    @Json(name = "avatar") val c: String = "",
    @Json(name = "amount") val d: Int = 0,
    @Json(name = "desc") val e: String = "",
    @Json(name = "user_id") val f: Int = 0
)
