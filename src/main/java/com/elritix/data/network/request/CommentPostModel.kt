package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CommentPostModel @JvmOverloads constructor(
    @Json(name = "comment_target")
    val target: Int,
    @Json(name = "comment_content")
    val content: String,
    @Json(name = "comment_type")
    val type: Int? = null,
    @Json(name = "chapter_id")
    val chapterId: Int? = null
)
