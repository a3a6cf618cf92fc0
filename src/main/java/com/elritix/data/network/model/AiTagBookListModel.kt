/*
 * Holds the book list read from the JSON "list" key, empty when that key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AiTagBookListModel(
    @Json(name = "list") val bookList: List<AiTagBookModel> = emptyList(),
)
