package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A system message. Field names are single letters as the mapper reads them.
 */
@JsonClass(generateAdapter = true)
data class MessageListModel(
    @Json(name = "id") val a: Int = 0,
    @Json(name = "title") val b: String = "",
    @Json(name = "content") val c: String = "",
    @Json(name = "status_code") val d: String = "",
    @Json(name = "add_time") val e: Long = 0
)
