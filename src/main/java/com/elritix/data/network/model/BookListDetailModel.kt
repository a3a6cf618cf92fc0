/*
 * Wraps the list detail found under the JSON key "info", or a fresh ListDetailModel when that key
 * is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookListDetailModel(
    @Json(name = "info")
    val list: ListDetailModel = ListDetailModel()
)
