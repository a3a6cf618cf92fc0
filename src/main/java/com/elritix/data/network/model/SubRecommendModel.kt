package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The sections of a channel or exclusive page.
 */
@JsonClass(generateAdapter = true)
data class SubRecommendModel(
    @Json(name = "list") val recommends: List<StoreRecommendModel> = emptyList()
)
