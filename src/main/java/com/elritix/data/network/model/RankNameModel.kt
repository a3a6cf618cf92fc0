package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A ranking type of a section.
 */
@JsonClass(generateAdapter = true)
data class RankNameModel(
    @Json(name = "rank_type_id") val id: Int = 0,
    @Json(name = "rank_type_title") val name: String = ""
)
