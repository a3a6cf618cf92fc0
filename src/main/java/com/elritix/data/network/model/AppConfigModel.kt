package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The app configuration from the server.
 */
@JsonClass(generateAdapter = true)
data class AppConfigModel(
    @Json(name = "config") val config: AppConfigItemModel = AppConfigItemModel()
)
