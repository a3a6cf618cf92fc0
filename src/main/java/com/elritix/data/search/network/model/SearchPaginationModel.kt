/*
 * Wraps one page of search results of item type T, together with counts, a next offset and class
 * and tag lists.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * next and allTotal default to 0 when their key is absent, but become null when the JSON holds an
 * explicit null.
 */
@JsonClass(generateAdapter = true)
data class SearchPaginationModel<T>(
    @Json(name = "data")
    val data: List<T> = emptyList(),
    @Json(name = "total")
    val total: Int = 0,
    @Json(name = "next_offset")
    val next: Int? = 0,
    @Json(name = "all_total")
    val allTotal: Int? = 0,
    @Json(name = "class_list")
    val classList: List<ClassItemModel> = emptyList(),
    @Json(name = "tag_list")
    val tagList: List<SearchTagItemModel> = emptyList()
) {
    /** The offset of the following page, under the name its adapter writes. */
    val nextOffset: Int? get() = next
}
