package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * How one ad type mixes with others: the types it can be replaced by, the countdown (seconds) and whether mixing is on (switch 1).
 */
@JsonClass(generateAdapter = true)
data class MixConfigItemModel(
    @Json(name = "adtype") val adType: String = "",
    @Json(name = "mix_adtype") val mixAdType: List<String> = emptyList(),
    @Json(name = "countdown_dur") val countdownDur: Int = 0,
    @Json(name = "switch") val switch: Int = 0
)
