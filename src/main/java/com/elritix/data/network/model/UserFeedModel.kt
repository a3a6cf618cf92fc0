package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A feedback the reader sent.
 */
@JsonClass(generateAdapter = true)
data class UserFeedModel(
    @Json(name = "fb_id") val id: Int = 0,
    @Json(name = "content") val content: String = "",
    @Json(name = "imgs") val images: List<String> = emptyList(),
    @Json(name = "create_time") val time: Long = 0,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "type") val type: Int = 0,
    @Json(name = "reply_count") val replyCount: Int = 0
)
