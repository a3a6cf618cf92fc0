package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book of the cloud shelf as the pull returns it.
 */
@JsonClass(generateAdapter = true)
data class AudioBookShelfModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val bookName: String = "",
    @Json(name = "book_cover") val cover: ImageModel? = null,
    @Json(name = "book_type") val bookType: Int = 0,
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "update_time") val updateTime: Long = 0,
    @Json(name = "order_num") val orderNum: Long = 0
)
