package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Which personalized layout to show.
 */
@JsonClass(generateAdapter = true)
data class PersonalizedConfigModel2(
    @Json(name = "type") val type: Int = 0,
    @Json(name = "content") val content: String = ""
)
