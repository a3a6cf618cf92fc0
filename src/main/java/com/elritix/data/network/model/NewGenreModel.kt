package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A genre as the cached genre list keeps it.
 */
@JsonClass(generateAdapter = true)
data class NewGenreModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "cover") val cover: String = "",
    @Json(name = "icon") val icon: String = "",
    @Json(name = "count") val count: Int = 0
)
