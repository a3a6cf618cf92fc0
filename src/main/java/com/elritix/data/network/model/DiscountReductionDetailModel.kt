package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One saving of the discount card.
 */
@JsonClass(generateAdapter = true)
data class DiscountReductionDetailModel(
    @Json(name = "title") val a: String = "",
    @Json(name = "coin") val b: Int = 0
)
