package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The premium exchange list with the reader's balance (coins and vouchers).
 */
@JsonClass(generateAdapter = true)
data class ExchangeListModel(
    @Json(name = "user_coin") val balance: Int = 0,
    @Json(name = "user_premium") val vouchers: Int = 0,
    @Json(name = "nad_header") val headerData: ExchangeHeaderModel = ExchangeHeaderModel(),
    @Json(name = "nad_list") val exchangeList: List<ExchangeDataModel> = emptyList()
)
