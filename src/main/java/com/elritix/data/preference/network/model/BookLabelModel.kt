/*
 * Holds one titled group of ItemModel entries; either key may be absent and then falls back to an
 * empty value.
 */
package com.elritix.data.preference.network.model

import com.elritix.data.network.model.ItemModel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookLabelModel(
        @Json(name = "item")
        val item: List<ItemModel> = emptyList(),
        @Json(name = "title")
        val title: String = ""
)
