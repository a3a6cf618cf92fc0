/*
 * Describes one recommended book item decoded from snake_case JSON keys by a Moshi-generated
 * adapter. Missing keys yield zero, empty strings, false, an empty tag list or a null cover.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.data.network.model.ImageModel

/**
 * Only cover is nullable, so a JSON null for any other property makes the generated adapter throw;
 * total_pv is read as text, while source_total_pv is read as a number.
 */
@JsonClass(generateAdapter = true)
data class HomeForYouBookItemModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val bookName: String = "",
    @Json(name = "section_id") val section: Int = 0,
    @Json(name = "book_cover") val cover: ImageModel? = null,
    @Json(name = "book_intro") val intro: String = "",
    @Json(name = "total_pv") val totalPv: String = "",
    @Json(name = "source_total_pv") val sourceTotalPv: Int = 0,
    @Json(name = "subclass_id") val subclassId: Int = 0,
    @Json(name = "rec_type") val recType: Int = 0,
    @Json(name = "subclass_name") val subClassName: String = "",
    @Json(name = "book_ai_tags") val bookAiTag: List<BookAiTagModel> = emptyList(),
    @Json(name = "is_must_click") val isMustClick: Boolean = false,
)
