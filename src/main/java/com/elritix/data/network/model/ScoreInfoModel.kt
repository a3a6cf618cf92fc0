package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * How many readers rated a book good, normal and bad.
 */
@JsonClass(generateAdapter = true)
data class ScoreInfoModel(
    @Json(name = "good") val good: Int = 0,
    @Json(name = "normal") val normal: Int = 0,
    @Json(name = "bad") val bad: Int = 0
)
