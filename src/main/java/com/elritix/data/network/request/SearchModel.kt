package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of a book search: page, page size, keyword, section, search mode, genre, completion prefix, tags and free-only flag.
 */
@JsonClass(generateAdapter = true)
data class SearchModel(
    @Json(name = "page") val page: Int = 0,
    @Json(name = "size") val size: Int? = null,
    @Json(name = "keyword") val keyword: String? = null,
    @Json(name = "section_id") val sectionId: Int? = null,
    @Json(name = "type") val type: Int? = null,
    @Json(name = "class_id") val classId: Int? = null,
    @Json(name = "prefix") val prefix: String? = null,
    @Json(name = "tags") val tags: String? = null,
    @Json(name = "is_free") val isFree: Int? = null
)
