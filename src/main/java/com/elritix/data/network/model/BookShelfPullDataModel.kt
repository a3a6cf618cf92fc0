/*
 * A bookshelf pull result holding a first-pull flag and the shelf entries under "list", which
 * default to false and an empty list.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookShelfPullDataModel(
    @Json(name = "is_first_pull")
    val isFirstPull: Boolean = false,
    @Json(name = "list")
    val data: List<AudioBookShelfModel> = emptyList()
)
