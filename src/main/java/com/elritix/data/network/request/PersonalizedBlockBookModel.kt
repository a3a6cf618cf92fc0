/*
 * Request body naming a section, an integer book id and an opt string, with a nullable list of
 * tags and a nullable subclass id to remove.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PersonalizedBlockBookModel(
    @Json(name = "section") val section: Int,
    @Json(name = "book_id") val bookId: Int,
    @Json(name = "opt") val opt: String,
    @Json(name = "remove_tag_list") val removeTagList: List<String>?,
    @Json(name = "remove_subclass_id") val removeSubclassId: Int?
)
