package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A page of the reader's coupons and cards: the items and the offset of the next page.
 */
@JsonClass(generateAdapter = true)
data class BenefitsCardListModel<T>(
    @Json(name = "list") val list: List<T> = emptyList(),
    @Json(name = "next") val next: Int = 0,
    @Json(name = "total") val total: Int = 0
)
