/*
 * Two comment lists from jx_list and zx_list; a missing key gives an empty list, and a JSON null
 * gives null.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CommentListModel(
    @Json(name = "jx_list") val recommendComment: List<CommentModel>? = emptyList(),
    @Json(name = "zx_list") val zxList: List<CommentModel>? = emptyList()
)
