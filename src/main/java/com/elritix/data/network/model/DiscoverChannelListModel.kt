package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The channel tabs of the discover page.
 */
@JsonClass(generateAdapter = true)
data class DiscoverChannelListModel(
    @Json(name = "list") val channels: List<DiscoverChannelModel> = emptyList()
)
