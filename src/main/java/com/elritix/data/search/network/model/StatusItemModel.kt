package com.elritix.data.search.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A serial/finished filter of the search page.
 */
@JsonClass(generateAdapter = true)
data class StatusItemModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = ""
)
