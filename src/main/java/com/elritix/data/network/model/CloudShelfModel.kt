package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book of the reader's cloud shelf. pinned 1 means pinned to the top.
 */
@JsonClass(generateAdapter = true)
data class CloudShelfModel(
    @Json(name = "book_id") val id: Int = 0,
    @Json(name = "book_name") val title: String = "",
    @Json(name = "author_name") val author: String = "",
    @Json(name = "book_intro") val intro: String = "",
    @Json(name = "book_status") val status: Int = 0,
    @Json(name = "book_words") val count: Int = 0,
    @Json(name = "book_cover") val image: ImageModel? = null,
    @Json(name = "is_top") val pinned: Int = 0,
    @Json(name = "update_time") val updateTime: Long = 0,
    @Json(name = "last_chapter_title") val lastChapter: String = "",
    @Json(name = "last_chapter_id") val lastChapterId: Int = 0,
    @Json(name = "read_chapter_id") val readChapterId: Int = 0,
    @Json(name = "folder_name") val folderName: String = ""
)
