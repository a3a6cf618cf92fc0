package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of unbinding a sign-in provider.
 */
@JsonClass(generateAdapter = true)
data class SnsModel(
    @Json(name = "platform") val platform: String = ""
)
