package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reader's premium membership: status and label shown, expiry (seconds) and level.
 */
@JsonClass(generateAdapter = true)
data class UserVipOwnerModel(
    @Json(name = "vip_status") val vipStatus: Int = 0,
    @Json(name = "vip_label") val vipLabel: String = "",
    @Json(name = "vip_level") val vipLevel: Int = 0,
    @Json(name = "expire_time") val expireTime: Long = 0,
    @Json(name = "is_auto_renew") val isAutoRenew: Boolean = false,
    @Json(name = "product_id") val productId: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "desc") val desc: String = ""
)
