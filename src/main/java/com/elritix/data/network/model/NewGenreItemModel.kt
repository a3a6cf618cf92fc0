package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A second-level genre.
 */
@JsonClass(generateAdapter = true)
data class NewGenreItemModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "cover") val cover: String = "",
    @Json(name = "count") val count: Int = 0
)
