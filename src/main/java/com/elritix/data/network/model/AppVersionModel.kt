package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A newer app version: what changed, whether it must be installed (type), its version and title.
 */
@JsonClass(generateAdapter = true)
data class AppVersionModel(
    @Json(name = "content") val content: String = "",
    @Json(name = "type") val type: Int = 0,
    @Json(name = "version_name") val versionName: String = "",
    @Json(name = "title") val title: String = ""
)
