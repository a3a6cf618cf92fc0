package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The chapter counts offered for batch unlocking.
 */
@JsonClass(generateAdapter = true)
data class BatchSubscribeCountModel(
    @Json(name = "list") val list: List<Int> = emptyList()
)
