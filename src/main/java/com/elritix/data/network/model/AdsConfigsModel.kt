package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Ads Configs Model
 */
@JsonClass(generateAdapter = true)
data class AdsConfigsModel(
    @Json(name = "update_time") val updateTime: Long = 0L,
    @Json(name = "list") val ads: MutableMap<String, AdConfigModel> = mutableMapOf()
)
