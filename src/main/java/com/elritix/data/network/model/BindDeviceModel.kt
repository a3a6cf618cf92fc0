package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Whether the device was bound, and its bind state.
 */
@JsonClass(generateAdapter = true)
data class BindDeviceModel(
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "status") val status: Int = 0
)
