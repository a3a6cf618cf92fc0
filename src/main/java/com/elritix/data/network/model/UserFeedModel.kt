package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A feedback the reader sent. create_time is in seconds; status 1 marks a reply not yet read.
 */
@JsonClass(generateAdapter = true)
data class UserFeedModel(
    @Json(name = "feed_id") val id: Int = 0,
    @Json(name = "content") val content: String = "",
    @Json(name = "imgs") val images: List<String> = emptyList(),
    @Json(name = "create_time") val time: Long = 0,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "feed_class") val type: Int = 0,
    @Json(name = "reply_num") val replyCount: Int = 0,
    @Json(name = "nickname") val nick: String = "",
    @Json(name = "avatar") val avatar: String = ""
)
