/*
 * Holds one page of filtered books with the last book id and a show_more flag; absent keys give 0,
 * an empty list and false.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonalizedFilterBookModel(
    @Json(name = "last_book_id")
    val lastBookId: Int = 0,
    @Json(name = "book_list")
    val list: List<PersonalizedBookItemModel> = emptyList(),
    @Json(name = "show_more")
    val showMore: Boolean = false,
)
