package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of saving reading history entries to the cloud (each entry a JSON string).
 */
@JsonClass(generateAdapter = true)
data class HistoryCloudSave(
    @Json(name = "books") val books: Array<String> = emptyArray()
)
