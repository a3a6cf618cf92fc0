/*
 * Wraps one ReaderNativeAdRewardModel read from the info key, defaulting to a newly constructed
 * instance.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReaderNativeAdRewardInfoModel(
    @Json(name = "info")
    val info: ReaderNativeAdRewardModel = ReaderNativeAdRewardModel(),
)
