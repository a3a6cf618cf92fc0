/*
 * Holds one book entry from JSON, and every field has a default, so missing keys become zero,
 * empty text or an empty list. Only cover may be null. totalPv is text, while sourceTotalPv is a
 * number.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.data.network.model.ImageModel

@JsonClass(generateAdapter = true)
class AiTagBookModel(
    @Json(name = "book_id") val id: Int = 0,
    @Json(name = "section_id") val sectionId: Int = 0,
    @Json(name = "book_name") val name: String = "",
    @Json(name = "book_cover") val cover: ImageModel? = null,
    @Json(name = "tag_list") val tagList: List<AiTagModel> = emptyList(),
    @Json(name = "book_intro") val intro: String = "",
    @Json(name = "book_status") val bookStatus: Int = 0,
    @Json(name = "total_pv") val totalPv: String = "0",
    @Json(name = "source_total_pv") val sourceTotalPv: Int = 0,
    @Json(name = "subclass_name") val subclassName: String = "",
    @Json(name = "book_score") val score: Float = 0f
)
