/*
 * Maps a VIP page response into two lists, a VipUserDataModel, a string from channel_code_select,
 * an Int from opcId and a PayermaxDataModel, each with an empty, zero or default-constructed value
 * used when its JSON key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VipPageDataModel(
    @Json(name = "vip_list") val rechargeList: List<UserVIPRechargeModel> = emptyList(),
    @Json(name = "channel_list") val channelsModel: List<PaymentChannelModel> = emptyList(),
    @Json(name = "user_vip_info") val userVipData: VipUserDataModel = VipUserDataModel(),
    @Json(name = "channel_code_select") val defaultSelectChannel: String = "",
    @Json(name = "opcId") val defaultSelectOpcId: Int = 0,
    @Json(name = "payermax") val payermaxData: PayermaxDataModel = PayermaxDataModel()
)
