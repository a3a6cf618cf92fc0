package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All tags in three levels.
 */
@JsonClass(generateAdapter = true)
data class PersonalizedAllTagModel(
    @Json(name = "male") val male: Int = 0,
    @Json(name = "female") val female: Int = 0,
    @Json(name = "first_category") val firstCategory: Int = 0,
    @Json(name = "tags") val tags: List<AllTagLevel1Model> = emptyList()
)
