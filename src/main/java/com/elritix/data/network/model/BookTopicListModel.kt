package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A topic with its books.
 */
@JsonClass(generateAdapter = true)
data class BookTopicListModel(
    @Json(name = "topic") val topic: BookTopicModel? = null,
    @Json(name = "books") val books: List<TopicBookModel> = emptyList()
)
