package com.elritix.data.search.network.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of a search request: the search type, keyword, filters (status, category, payment, author), the sections to search (sortCate) and the page (pn, size).
 */
@JsonClass(generateAdapter = true)
data class SearchModel(
    @Json(name = "type") val type: Int = 0,
    @Json(name = "keyword") val keyword: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "keyword_id") val keywordId: Int? = null,
    @Json(name = "pn") val pn: Int? = null,
    @Json(name = "size") val size: Int? = null,
    @Json(name = "payment_method") val paymentMethod: String? = null,
    @Json(name = "author_id") val authorId: String? = null,
    @Json(name = "cid") val cid: String? = null,
    @Json(name = "exclude_cid") val excludeCategoryId: String? = null,
    @Json(name = "sort_cate") val sortCate: IntArray? = null,
    @Json(name = "is_free") val isFree: Int? = null
)
