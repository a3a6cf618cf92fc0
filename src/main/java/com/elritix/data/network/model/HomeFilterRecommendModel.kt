/*
 * Groups a position id with its books and filters, and the lists default to empty when absent but
 * stay null when JSON sends null.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeFilterRecommendModel(
    @Json(name = "pos_id") val posId: Int = 0,
    @Json(name = "list") val books: List<BookModel>? = emptyList(),
    @Json(name = "filter_list") val filters: List<HomeRecommendFilterModel>? = emptyList(),
)
