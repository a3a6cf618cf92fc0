package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A typo report the reader sent, and its state.
 */
@JsonClass(generateAdapter = true)
data class ProofreadInfoModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "content") val content: String = "",
    @Json(name = "status") val status: Int = 0,
    @Json(name = "create_time") val createTime: Long = 0,
    @Json(name = "type") val type: Int = 0,
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "reason") val reason: String = ""
)
