package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One offer of the premium exchange list.
 */
@JsonClass(generateAdapter = true)
data class ExchangeDataModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "premium") val premium: Int = 0,
    @Json(name = "minutes") val minutes: Int = 0,
    @Json(name = "status") val status: Int = 0
)
