package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A way to pay as the server lists it.
 */
@JsonClass(generateAdapter = true)
data class PaymentChannelModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "code") val code: String = "",
    @Json(name = "channel") val channel: String = "",
    @Json(name = "platform") val platform: String = "",
    @Json(name = "platform_param") val platformParam: String = "",
    @Json(name = "platform_extra") val platformExtra: String = "",
    @Json(name = "icon") val iconUrl: String = "",
    @Json(name = "extra_discount") val extraDiscount: String = "",
    @Json(name = "is_default") val isDefault: Boolean = false
)
