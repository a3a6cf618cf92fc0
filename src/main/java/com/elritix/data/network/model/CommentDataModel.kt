package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The comment just posted, as the server echoes it.
 */
@JsonClass(generateAdapter = true)
data class CommentDataModel(
    @Json(name = "comment_id") val commentId: Int = 0,
    @Json(name = "comment_content") val content: String = "",
    @Json(name = "comment_time") val time: Long = 0
)
