/*
 * Holds the integer "switch" and the string "subscription_status" from JSON, each with a declared
 * default when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayermaxDataModel(
    @Json(name = "switch") val switch: Int = 0,
    @Json(name = "subscription_status") val subscriptionstatus: String = "",
)
