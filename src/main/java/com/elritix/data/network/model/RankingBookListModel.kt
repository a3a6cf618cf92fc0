/*
 * Holds the books of a ranking list with the list's type title, defaulting to an empty list and an
 * empty string.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RankingBookListModel(
    @Json(name = "list") val list: List<RankBookModel> = emptyList(),
    @Json(name = "rank_type_title") val rankTypeTitle: String = ""
)
