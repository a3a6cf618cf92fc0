package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Ads Config Model
 *
 * @property updateTime Time of the last update
 * @property ads List of ad config items
 */
@JsonClass(generateAdapter = true)
data class AdsConfigModel(
    @Json(name = "update_time") val updateTime: Long = 0L,
    @Json(name = "ads") val ads: List<AdConfigItemModel> = emptyList()
) {
    /** The update time, read as the version of the cached config. */
    val version: Long get() = updateTime
    val items: List<AdConfigItemModel> get() = ads
}
