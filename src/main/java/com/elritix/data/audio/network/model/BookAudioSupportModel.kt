package com.elritix.data.audio.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Whether a book has read-aloud audio.
 */
@JsonClass(generateAdapter = true)
data class BookAudioSupportModel(
    @Json(name = "supported") val supported: Boolean = false
)
