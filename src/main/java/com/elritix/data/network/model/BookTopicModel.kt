package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A themed book list (topic).
 */
@JsonClass(generateAdapter = true)
data class BookTopicModel(
    @Json(name = "topic_id") val id: Int = 0,
    @Json(name = "title") val title: String = "",
    @Json(name = "desc") val content: String = "",
    @Json(name = "cover") val cover: String = "",
    @Json(name = "book_count") val bookCount: Int = 0,
    @Json(name = "read_num") val readNum: Int = 0,
    @Json(name = "link") val link: String = ""
)
