package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The preference label groups.
 */
@JsonClass(generateAdapter = true)
data class PreferenceModel(
    @Json(name = "list") val labels: List<PreferenceLabelModel> = emptyList()
)
