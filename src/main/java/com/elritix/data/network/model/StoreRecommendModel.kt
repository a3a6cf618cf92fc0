package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One section of the store page. type "tj" marks a section whose books are shown shuffled; style picks the layout.
 */
@JsonClass(generateAdapter = true)
data class StoreRecommendModel(
    @Json(name = "pos_id") val id: Int = 0,
    @Json(name = "type") val type: String = "",
    @Json(name = "style") val style: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "desc") val hint: String = "",
    @Json(name = "books") val books: List<BookModel> = emptyList(),
    @Json(name = "banners") val banners: List<BannerModel> = emptyList(),
    @Json(name = "navigators") val navigators: List<StoreNavigationModel> = emptyList(),
    @Json(name = "topics") val topics: List<BookTopicModel> = emptyList(),
    @Json(name = "title_action") val titleAction: String = "",
    @Json(name = "more_url") val link: String = "",
    @Json(name = "more_text") val moreText: String = "",
    @Json(name = "elapse_time") val elapseTime: Long = 0,
    @Json(name = "free_time") val freeTime: Long = 0,
    @Json(name = "span_count") val spanCount: Int = 1,
    @Json(name = "position") val position: Int = 0
)
