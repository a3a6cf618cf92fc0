/*
 * Pairs a book with its extension from the JSON keys book and extension; neither has a default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookAndExtensionModel(
    @Json(name = "book")
    val model: BookModel,

    @Json(name = "extension")
    val extension: BookExtensionModel,
)
