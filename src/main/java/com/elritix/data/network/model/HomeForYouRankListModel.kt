/*
 * Maps the JSON keys rank_id, rank_list and rank_book_list to a rank id string, rank title models
 * and book items, each defaulting to empty when missing.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HomeForYouRankListModel(
    @Json(name = "rank_id")
    val rankId: String = "",
    @Json(name = "rank_list")
    val rankList: List<ForYouRankTitleModel> = emptyList(),
    @Json(name = "rank_book_list")
    val list: List<HomeForYouBookItemModel> = emptyList(),
)
