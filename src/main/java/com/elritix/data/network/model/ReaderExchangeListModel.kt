/*
 * Holds the user's balance from user_premium plus consumption and ad-free exchange data; any
 * absent key takes the declared default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReaderExchangeListModel(
    @Json(name = "user_premium")
    val balance: Int = 0,
    @Json(name = "consume_list")
    val consumeList: ConsumeModel = ConsumeModel(),
    @Json(name = "nad_info")
    val adFreeExchangeData: AdFreeExchangeDataModel = AdFreeExchangeDataModel(),
)
