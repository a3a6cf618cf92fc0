/*
 * Moshi model for one explore entry; none of the five fields has a default, so a missing or null
 * key fails parsing, and badge_left maps to bookAddonIcon.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExploreDataModel(
    @Json(name = "book_id") val bookId: Int,
    @Json(name = "book_name") val bookName: String,
    @Json(name = "book_cover") val bookCover: DramaBookCoverModel,
    @Json(name = "subclass_name") val subClassName: String,
    @Json(name = "badge_left") val bookAddonIcon: String
)
