package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The premium page: plans, privileges, whether open and until when (seconds).
 */
@JsonClass(generateAdapter = true)
data class UserVIPInfoDetailModel(
    @Json(name = "recharge_list") val rechargeList: List<UserVIPRechargeModel> = emptyList(),
    @Json(name = "privileges") val privileges: List<String> = emptyList(),
    @Json(name = "is_open") val isOpen: Boolean = false,
    @Json(name = "expiry_time") val expiryTime: Long = 0
)
