/*
 * Holds a comment count and the list of comments from JSON, defaulting to 0 and an empty list.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.data.network.model.CommentModel

@JsonClass(generateAdapter = true)
data class BookCoverCommentModel(
    @Json(name = "comment_total") val commentTotal: Int = 0,
    @Json(name = "comment_list") val commentList: List<CommentModel> = listOf()
)
