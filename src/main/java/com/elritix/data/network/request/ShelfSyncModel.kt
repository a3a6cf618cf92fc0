package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of syncing the shelf: books added and removed.
 */
@JsonClass(generateAdapter = true)
data class ShelfSyncModel(
    @Json(name = "save") val save: IntArray = IntArray(0),
    @Json(name = "del") val del: IntArray = IntArray(0)
)
