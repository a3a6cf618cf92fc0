/*
 * Wraps explore entries; the required JSON list key maps to data.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExploreModel(
    @Json(name = "list") val data: List<ExploreDataModel>
)
