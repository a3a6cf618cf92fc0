package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Reader settings from the server: seconds of idleness after which reading time stops counting.
 */
@JsonClass(generateAdapter = true)
data class ReaderModel(
    @Json(name = "readding_idle_timeout") val readingIdleTimeout: Int = 0
)
