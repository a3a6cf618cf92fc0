/*
 * A book cover's comment block, AI tag block and score user count, where each property falls back
 * to its default when its key is missing.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookCoverDataModel(
    @Json(name = "comment")
    val comment: BookCoverCommentModel = BookCoverCommentModel(),
    @Json(name = "ai_tag")
    val aiTagData: BookCoverAiTagModel = BookCoverAiTagModel(),
    @Json(name = "score_uv")
    val scoreUserCount: Int = 0
)
