package com.elritix.data.audio.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The audio of several chapters.
 */
@JsonClass(generateAdapter = true)
data class ChapterAudiosModel(
    @Json(name = "list") val list: List<ChapterAudioInfoModel> = emptyList()
)
