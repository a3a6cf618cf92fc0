/*
 * Names one ranking by id and title and carries its deep link string; missing keys give 0 or empty
 * text.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RankTitleModel(
    @Json(name = "rank_id")
    val rankId: Int = 0,
    @Json(name = "rank_name")
    val rankName: String = "",
    @Json(name = "deep_link")
    val deepLink: String = "",
)
