package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The app configuration from the server.
 */
@JsonClass(generateAdapter = true)
data class AppConfigItemModel(
    @Json(name = "pr2") val personalized: PersonalizedConfigModel2 = PersonalizedConfigModel2()
)
