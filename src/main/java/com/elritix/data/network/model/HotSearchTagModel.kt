/*
 * Holds the plain and AI tag lists for hot search, each empty when its JSON key is missing.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotSearchTagModel(
    @Json(name = "book_tags") val tags: List<String> = emptyList(),
    @Json(name = "book_ai_tags") val aiTags: List<BookAiTagModel> = emptyList()
)
