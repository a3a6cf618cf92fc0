package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The payment ways of a product.
 */
@JsonClass(generateAdapter = true)
data class PaymentChannelsPayListModel(
    @Json(name = "list") val list: List<PaymentChannelModel> = emptyList()
)
