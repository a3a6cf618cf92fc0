package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A drama cover with its portrait image.
 */
@JsonClass(generateAdapter = true)
data class DramaBookCoverModel(
    @Json(name = "vert") val vert: String = "",
    @Json(name = "horz") val horz: String = ""
)
