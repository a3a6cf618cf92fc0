package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A message category with its count.
 */
@JsonClass(generateAdapter = true)
data class MessageItemModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "icon") val icon: String = "",
    @Json(name = "count") val count: Int = 0,
    @Json(name = "extra") val extra: String = ""
)
