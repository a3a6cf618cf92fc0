package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A group of preference labels.
 */
@JsonClass(generateAdapter = true)
data class PreferenceLabelModel(
    @Json(name = "name") val name: String = "",
    @Json(name = "items") val items: List<ItemModel> = emptyList()
)
