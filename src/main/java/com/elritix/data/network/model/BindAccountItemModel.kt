package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A sign-in account bound to the user: provider type and its id.
 */
@JsonClass(generateAdapter = true)
data class BindAccountItemModel(
    @Json(name = "type") val type: Int = 0,
    @Json(name = "value") val value: String = ""
)
