package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A third-level tag.
 */
@JsonClass(generateAdapter = true)
data class AllTagLevel3Model(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = ""
)
