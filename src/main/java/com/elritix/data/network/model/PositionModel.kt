/*
 * Pairs a list of PointWallModel entries with a position number, which default to an empty list
 * and 0 when missing.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PositionModel(
    @Json(name = "list")
    val list: List<PointWallModel> = emptyList(),
    @Json(name = "position")
    val position: Int = 0
)
