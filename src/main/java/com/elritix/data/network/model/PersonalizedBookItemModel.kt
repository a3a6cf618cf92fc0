package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book of the personalized list with previews of its chapters.
 */
@JsonClass(generateAdapter = true)
data class PersonalizedBookItemModel(
    @Json(name = "book_id") val id: Int = 0,
    @Json(name = "book_name") val name: String = "",
    @Json(name = "book_cover") val image: ImageModel? = null,
    @Json(name = "chapter_pre") val chapterPre: ChapterPreModel = ChapterPreModel(),
    @Json(name = "word_count") val wordCount: Int = 0,
    @Json(name = "category_1") val category1: String = "",
    @Json(name = "category_2") val category2: String = "",
    @Json(name = "class_info") val classInfo: String = "",
    @Json(name = "class_id") val classId: Int = 0,
    @Json(name = "class_name") val className: String = "",
    @Json(name = "read") val read: Int = 0,
    @Json(name = "vote") val vote: Int = 0
)
