package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A message category. Field names are single letters as the mapper reads them.
 */
@JsonClass(generateAdapter = true)
data class NewMessageTypeModel(
    @Json(name = "id") val a: Int = 0,
    @Json(name = "name") val b: String = "",
    @Json(name = "icon") val c: String = "",
    @Json(name = "count") val d: Int = 0,
    @Json(name = "extra") val e: String = ""
)
