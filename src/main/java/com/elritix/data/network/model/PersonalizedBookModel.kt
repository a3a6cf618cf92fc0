package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The blocks of the personalized page.
 */
@JsonClass(generateAdapter = true)
data class PersonalizedBookModel(
    @Json(name = "list") val items: List<PersonalizedItemModel> = emptyList()
)
