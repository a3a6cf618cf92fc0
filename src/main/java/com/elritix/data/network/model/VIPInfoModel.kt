package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Whether the reader is a premium member, until when (seconds) and at which level.
 */
@JsonClass(generateAdapter = true)
data class VIPInfoModel(
    @Json(name = "is_vip") val isVip: Boolean = false,
    @Json(name = "vip_level") val level: Int = 0,
    @Json(name = "expire_time") val expireTime: Long = 0,
    @Json(name = "vip_type") val type: Int = 0
)
