package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One block of the personalized page: a type, a title and the section it shows.
 */
@JsonClass(generateAdapter = true)
data class PersonalizedItemModel(
    @Json(name = "type") val type: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "recommend") val recommend: StoreRecommendModel? = null
)
