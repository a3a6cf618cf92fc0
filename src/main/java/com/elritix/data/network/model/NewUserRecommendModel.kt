/*
 * Wraps the JSON "list" array of NewUserRecommendBookModel entries, which defaults to an empty
 * list.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewUserRecommendModel(
    @Json(name = "list") val list: List<NewUserRecommendBookModel>? = listOf()
)
