package com.elritix.data.audio.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The audio of one chapter.
 */
@JsonClass(generateAdapter = true)
data class ChapterAudioInfoModel(
    @Json(name = "info") val info: AudioInfoDetailModel = AudioInfoDetailModel()
)
