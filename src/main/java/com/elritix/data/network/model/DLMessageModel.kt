package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A message of the message center.
 */
@JsonClass(generateAdapter = true)
data class DLMessageModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "type") val type: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "content") val content: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "image") val image: String = "",
    @Json(name = "time") val time: Long = 0,
    @Json(name = "is_read") val isRead: Int = 0,
    @Json(name = "sender") val sender: String = "",
    @Json(name = "sender_id") val senderId: Int = 0,
    @Json(name = "book") val book: BookModel? = null,
    @Json(name = "extra") val extra: String = ""
)
