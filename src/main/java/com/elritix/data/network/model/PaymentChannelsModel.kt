/*
 * Reads the JSON "data" array into channels and "is_review" into isReview; absent keys take their
 * declared defaults.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentChannelsModel(
    @Json(name = "data") val channels: List<PaymentChannelModel> = listOf(),
    @Json(name = "is_review") val isReview: Boolean = false,
)
