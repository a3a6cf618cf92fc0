package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The chapter counts offered for batch unlocking, and from how many chapters on the batch offer
 * shows.
 */
@JsonClass(generateAdapter = true)
data class BatchSubscribeCountModel(
    @Json(name = "list") val list: List<Int> = emptyList(),
    @Json(name = "subscribe_threshold") val subscribeThreshold: Int? = null,
    @Json(name = "disable_subscribe_threshold") val disableSubscribeThreshold: Int? = null
)
