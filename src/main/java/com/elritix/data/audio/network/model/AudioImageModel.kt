package com.elritix.data.audio.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A cover image and its size in bytes.
 */
@JsonClass(generateAdapter = true)
data class AudioImageModel(
    @Json(name = "url") val url: String = "",
    @Json(name = "size") val size: Int = 0
)
