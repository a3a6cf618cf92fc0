/*
 * Request body asking for a page of a section, with the integer ids to exclude listed under
 * remove_bids.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HomeForYouRequestModel(
    @param:Json(name = "section") val section: Int,
    @param:Json(name = "page") val page: Int,
    @param:Json(name = "remove_bids") val ids: List<Int>
)
