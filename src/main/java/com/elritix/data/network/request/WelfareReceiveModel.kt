package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of claiming rewards.
 */
@JsonClass(generateAdapter = true)
data class WelfareReceiveModel(
    @Json(name = "ids") val ids: IntArray = IntArray(0)
)
