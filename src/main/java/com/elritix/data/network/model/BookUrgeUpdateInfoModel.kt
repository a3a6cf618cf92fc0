package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * How many readers asked for the next chapter and when the reader last did (seconds).
 */
@JsonClass(generateAdapter = true)
data class BookUrgeUpdateInfoModel(
    @Json(name = "count") val count: Int = 0,
    @Json(name = "urge_time") val urgeTime: Long = 0
)
