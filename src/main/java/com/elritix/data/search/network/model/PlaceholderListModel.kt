package com.elritix.data.search.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The placeholder names of the search box.
 */
@JsonClass(generateAdapter = true)
data class PlaceholderListModel(
    @Json(name = "list") val list: List<PlaceholderModel> = emptyList()
)
