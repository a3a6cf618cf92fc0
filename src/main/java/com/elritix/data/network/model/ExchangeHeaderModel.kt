package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The header of the premium exchange list.
 */
@JsonClass(generateAdapter = true)
data class ExchangeHeaderModel(
    @Json(name = "title") val title: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "image") val image: String = ""
)
