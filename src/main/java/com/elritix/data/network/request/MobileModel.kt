/*
 * Request body with a mobile number and an SMS code, both defaulting to empty strings.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MobileModel(
    @Json(name = "mobile") val mobile: String = "",
    @Json(name = "smscode") val smsCode: String = ""
)
