package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent keys fall back to an empty item list and an empty title.
 */
@JsonClass(generateAdapter = true)
data class NewGenreGroupModel(
    @Json(name = "item")
    val item: List<NewGenreItemModel> = listOf(),

    @Json(name = "title")
    val title: String = ""
) {
    /** The genres of the group, under the name the mapper reads. */
    val items: List<NewGenreItemModel> get() = item
}
