package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing vert key decodes to an empty string.
 */
@JsonClass(generateAdapter = true)
data class ImageModel(@Json(name = "vert") val vert: String = "") {
    /** The same URL, under the name some mappers read. */
    val url: String get() = vert
}
