/*
 * Carries one book entry from a JSON response, mapping snake_case keys to Kotlin properties; every
 * field has a default, so a missing key leaves zero, empty text or null, and only the cover and
 * first chapter id may be null.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.data.network.model.ImageModel

@JsonClass(generateAdapter = true)
data class NewUserRecommendBookModel(
    @Json(name = "book_id")
    val bookId: Int = 0,

    @Json(name = "section_id")
    val sectionId: Int = 0,

    @Json(name = "subclass_id")
    val subclassId: Int = 0,

    @Json(name = "subclass_name")
    val subclassName: String = "",

    @Json(name = "book_name")
    val bookName: String = "",

    @Json(name = "total_pv")
    val totalPv: String = "",

    @Json(name = "source_total_pv")
    val sourceTotalPv: Int = 0,

    @Json(name = "book_cover")
    val cover: ImageModel? = null,

    @Json(name = "book_tags")
    val bookTags: String = "",

    @Json(name = "spread_content")
    val spreadContent: String = "",

    @Json(name = "first_chapter_id")
    val firstChapterId: Int? = null
)
