package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The result text of a dialog.
 */
@JsonClass(generateAdapter = true)
data class DialogRecommendResultModel(
    @Json(name = "title") val title: String = "",
    @Json(name = "content") val content: String = ""
)
