/*
 * Request body carrying a section number, a filter id and a list of integer ids to remove.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HomeFilterRecommendRequestModel(
    @Json(name = "section") val section: Int,
    @Json(name = "filter_id") val filterId: String,
    @Json(name = "remove_bids") val removeBids: List<Int>
)
