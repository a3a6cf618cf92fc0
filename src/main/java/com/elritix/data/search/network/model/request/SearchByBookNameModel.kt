package com.elritix.data.search.network.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of a search by book name.
 */
@JsonClass(generateAdapter = true)
data class SearchByBookNameModel(
    @Json(name = "keyword") val keyword: String = "",
    @Json(name = "pn") val pn: Int = 1,
    @Json(name = "size") val size: Int = 20,
    @Json(name = "section_id") val sectionId: Int? = null
)
