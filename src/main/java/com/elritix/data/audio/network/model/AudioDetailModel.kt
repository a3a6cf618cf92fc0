package com.elritix.data.audio.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The audio description stored as a chapter's content.
 */
@JsonClass(generateAdapter = true)
data class AudioDetailModel(
    @Json(name = "audio_url") val audioUrl: AudioUrlModel? = null,
    @Json(name = "start_time") val startTime: Long = 0,
    @Json(name = "end_time") val endTime: Long = 0
)
