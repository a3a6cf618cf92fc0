package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * What the discount card saved. Field names are single letters as the mapper reads them.
 */
@JsonClass(generateAdapter = true)
data class DiscountReductionInfoModel(
    @Json(name = "total") val a: Int = 0,
    @Json(name = "desc") val b: String = "",
    @Json(name = "title") val c: String = "",
    @Json(name = "list") val d: List<DiscountReductionDetailModel> = emptyList()
)
