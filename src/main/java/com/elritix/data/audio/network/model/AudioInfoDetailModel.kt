package com.elritix.data.audio.network.model

import com.elritix.data.network.model.ImageModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The timeline of a chapter's audio: file, length and the time of each paragraph.
 */
@JsonClass(generateAdapter = true)
data class AudioInfoDetailModel(
    @Json(name = "audio_type") val audioType: Int = 0,
    @Json(name = "book_cover") val bookCover: ImageModel? = null,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val bookName: String = "",
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "chapter_name") val chapterName: String = "",
    @Json(name = "during") val during: Int = 0,
    @Json(name = "file_path") val filePath: String = "",
    @Json(name = "size") val size: Int = 0,
    @Json(name = "time_points") val timePoints: List<Int> = emptyList(),
    @Json(name = "age_class") val ageClass: String = "",
    @Json(name = "subclass_name") val subclassName: String = ""
)
