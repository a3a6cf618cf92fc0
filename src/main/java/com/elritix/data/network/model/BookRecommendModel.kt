package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The recommended books of the preference page.
 */
@JsonClass(generateAdapter = true)
data class BookRecommendModel(
    @Json(name = "list") val items: List<RecommendBookItemModel> = emptyList(),
    @Json(name = "title") val title: String = "",
    @Json(name = "subtitle") val subtitle: String = "",
    @Json(name = "more_url") val moreUrl: String = "",
    @Json(name = "more_text") val moreText: String = ""
)
