package com.elritix.data.audio.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An audio file URL.
 */
@JsonClass(generateAdapter = true)
data class AudioUrlModel(
    @Json(name = "url") val url: String = ""
)
