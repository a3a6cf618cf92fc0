package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book (type 1) or folder (type 2) of the cloud shelf as the pull returns it; a book names its
 * folder by parentTid, and an entry whose status isn't 1 was removed.
 */
@JsonClass(generateAdapter = true)
data class AudioBookShelfModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val bookName: String = "",
    @Json(name = "book_cover") val cover: ImageModel? = null,
    @Json(name = "book_type") val bookType: Int = 0,
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "chapter_title") val chapterTitle: String = "",
    @Json(name = "update_time") val updateTime: Long = 0,
    @Json(name = "order_num") val orderNum: Long = 0,
    @Json(name = "type") val type: Int = 1,
    @Json(name = "tid") val tid: String = "",
    @Json(name = "parent_tid") val parentTid: String = "",
    @Json(name = "status") val status: Int = 1,
    @Json(name = "folder_name") val folderName: String = "",
    @Json(name = "top") val top: Int = 0,
    @Json(name = "order") val order: Float = 0f,
    @Json(name = "order_file") val orderFile: Float = 0f,
    @Json(name = "add_time") val addTime: Long = 0,
    @Json(name = "chapter_count") val chapterCount: Int = 0,
    @Json(name = "last_chapter_id") val lastChapterId: Int = 0,
    @Json(name = "last_chapter_title") val lastChapterTitle: String = "",
    @Json(name = "serial_status") val serialStatus: Int = 0
)
