package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A staff reply to a feedback; create_time is in seconds.
 */
@JsonClass(generateAdapter = true)
data class FeedDetailReplyModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "content") val content: String = "",
    @Json(name = "imgs") val images: List<String> = emptyList(),
    @Json(name = "create_time") val time: Long = 0
)
