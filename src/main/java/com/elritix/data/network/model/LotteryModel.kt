package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The lottery page: whether the reader has drawn today and the books it recommends.
 */
@JsonClass(generateAdapter = true)
data class LotteryInfoModel(
    @Json(name = "drawn") val drawn: Boolean = false,
    @Json(name = "recommends") val recommends: DialogRecommendBooksModel? = null
)

/**
 * A draw: the prize won and what each card held, the picked one among them.
 */
@JsonClass(generateAdapter = true)
data class LotteryPrizeModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "amount") val amount: Int = 0,
    @Json(name = "coins") val coins: List<Int> = emptyList(),
    @Json(name = "doubled") val doubled: Boolean = false
)
