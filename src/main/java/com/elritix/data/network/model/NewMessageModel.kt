package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A message of the new message center. Field names are single letters as the mapper reads them.
 */
@JsonClass(generateAdapter = true)
data class NewMessageModel(
    @Json(name = "id") val a: Int = 0,
    @Json(name = "type") val b: Int = 0,
    @Json(name = "title") val c: String = "",
    @Json(name = "content") val d: String = "",
    @Json(name = "url") val e: String = "",
    @Json(name = "image") val f: String = "",
    @Json(name = "time") val g: Long = 0,
    @Json(name = "is_read") val h: Int = 0,
    @Json(name = "sender") val i: String = "",
    @Json(name = "extra") val j: String = ""
)
