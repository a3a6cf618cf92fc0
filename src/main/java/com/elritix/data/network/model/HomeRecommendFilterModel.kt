/*
 * JSON shape of a filter with a string id and name, each empty when its key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeRecommendFilterModel(
    @Json(name = "id") val id: String = "",
    @Json(name = "name") val name: String = ""
)
