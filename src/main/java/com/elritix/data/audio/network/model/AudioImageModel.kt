package com.elritix.data.audio.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book cover: vert is the portrait image URL, horz the landscape one.
 */
@JsonClass(generateAdapter = true)
data class AudioImageModel(
    @Json(name = "vert") val vert: String = "",
    @Json(name = "horz") val horz: String = ""
)
