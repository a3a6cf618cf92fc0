/*
 * Request item describing one shown book: its string id, an integer subclass id and a
 * recommendation type.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HomeForYouExposeBookModel(
    @Json(name = "book_id") val bookId: String,
    @Json(name = "subclass_id") val subclassId: Int,
    @Json(name = "rec_type") val recType: Int
)
