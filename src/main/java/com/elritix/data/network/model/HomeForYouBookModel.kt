/*
 * Pairs a pos_id integer with a list of book items; each falls back to 0 or an empty list.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeForYouBookModel(
    @Json(name = "pos_id") val posId: Int = 0,
    @Json(name = "list") val list: List<HomeForYouBookItemModel> = emptyList(),
)
