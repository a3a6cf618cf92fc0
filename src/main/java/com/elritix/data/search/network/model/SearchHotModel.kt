package com.elritix.data.search.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The hot search words.
 */
@JsonClass(generateAdapter = true)
data class SearchHotModel(
    @Json(name = "hot_words") val hotWords: List<String> = emptyList()
)
