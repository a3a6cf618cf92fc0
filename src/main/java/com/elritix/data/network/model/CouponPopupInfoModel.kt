package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The coupon pop-up.
 */
@JsonClass(generateAdapter = true)
data class CouponPopupInfoModel(
    @Json(name = "title") val title: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "end_time") val endTime: Long = 0,
    @Json(name = "button_text") val buttonText: String = "",
    @Json(name = "action") val action: String = ""
)
