/*
 * A titled group of items, where a missing list becomes empty and a missing title becomes an empty
 * string.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookLabelModel(
    @Json(name = "item")
    val item: List<ItemModel> = emptyList(),
    @Json(name = "title")
    val title: String = ""
)
