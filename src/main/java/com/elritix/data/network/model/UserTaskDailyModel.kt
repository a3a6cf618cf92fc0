package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A daily task of the reader.
 */
@JsonClass(generateAdapter = true)
data class UserTaskDailyModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "reward") val reward: Int = 0,
    @Json(name = "status") val status: Int = 0
)
