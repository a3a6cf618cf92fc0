package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A WeChat order (not used by this build's payment channels).
 */
@JsonClass(generateAdapter = true)
data class WechatPayModel(
    @Json(name = "order_id") val orderId: String = ""
)
