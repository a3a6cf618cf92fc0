package com.elritix.data.audio.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Recommended audio books.
 */
@JsonClass(generateAdapter = true)
data class AudioRecommendListModel(
    @Json(name = "list") val books: List<AudioOtherBookModel> = emptyList(),
    @Json(name = "pos_id") val posId: Int = 0
)
