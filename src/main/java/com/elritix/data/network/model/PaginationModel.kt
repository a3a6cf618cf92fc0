package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * next may be null, unlike total, which defaults to 0.
 */
@JsonClass(generateAdapter = true)
data class PaginationModel<T>(
    @Json(name = "data") val data: List<T> = emptyList(),
    @Json(name = "total") val total: Int = 0,
    @Json(name = "next") val next: Int? = 0
) {
    /** The same list, under the name most mappers read. */
    val items: List<T> get() = data
    /** The index of the following page; -1 or null at the end. */
    val page: Int get() = next ?: -1
    val cursor: Int? get() = next
}
