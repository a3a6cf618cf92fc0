package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of a batch action on messages.
 */
@JsonClass(generateAdapter = true)
data class DLBatchMessageModel(
    @Json(name = "ids") val ids: IntArray = IntArray(0)
)
