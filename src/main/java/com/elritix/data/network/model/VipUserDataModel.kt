/*
 * Describes the user's VIP state from JSON. Missing keys give a closed status, zero expiry and an
 * empty channel code.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VipUserDataModel(
    @Json(name = "is_open") val isOpen: Boolean = false,
    @Json(name = "expiry_time") val expiryTime: Long = 0L,
    @Json(name = "channel_code") val openChannelCode: String = ""
)
