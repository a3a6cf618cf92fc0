package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book's rating: whether the reader rated it, the score, the number of votes and their split.
 */
@JsonClass(generateAdapter = true)
data class ScoreModel(
    @Json(name = "has_score") val hasScore: Boolean = false,
    @Json(name = "score") val score: Float = 0f,
    @Json(name = "vote_count") val voteCount: Int = 0,
    @Json(name = "info") val info: ScoreInfoModel = ScoreInfoModel()
)
