package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer to a comment complaint.
 */
@JsonClass(generateAdapter = true)
data class ComplaintChapterModel(
    @Json(name = "code") val code: Int = 0,
    @Json(name = "desc") val desc: String = ""
)
