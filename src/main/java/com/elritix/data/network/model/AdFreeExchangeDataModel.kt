package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The ad-free exchange offer of the reader.
 */
@JsonClass(generateAdapter = true)
data class AdFreeExchangeDataModel(
    @Json(name = "title") val title: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "premium") val premium: Int = 0,
    @Json(name = "duration") val duration: Int = 0,
    @Json(name = "remain_time") val remainTime: Long = 0
)
