package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A privilege of the discount card.
 */
@JsonClass(generateAdapter = true)
data class PrivilegeModel(
    @Json(name = "title") val a: String = "",
    @Json(name = "desc") val b: String = "",
    @Json(name = "icon") val c: String = ""
)
