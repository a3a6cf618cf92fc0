package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A channel tab of the discover page.
 */
@JsonClass(generateAdapter = true)
data class DiscoverChannelModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = ""
)
