package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The ad mixing settings: whether mixing is on (switch 1), whether to report it, and the setting of each ad type.
 */
@JsonClass(generateAdapter = true)
data class MixConfigModel(
    @Json(name = "switch") val switch: Int = 0,
    @Json(name = "report_mix_log") val reportMixLog: Int = 0,
    @Json(name = "config_list") val configs: List<MixConfigItemModel> = emptyList()
)
