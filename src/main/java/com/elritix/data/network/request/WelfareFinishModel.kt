package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of reporting finished tasks.
 */
@JsonClass(generateAdapter = true)
data class WelfareFinishModel(
    @Json(name = "ids") val ids: IntArray? = null
)
