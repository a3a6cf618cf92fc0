package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The reader's state of one book kept on the server: reading time, chapter counts, the chapter being read, finished/removed marks and membership flags. updateTime is in seconds.
 */
@JsonClass(generateAdapter = true)
data class BookExtensionModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "read_time") val readTime: Long = 0,
    @Json(name = "chapters_count") val chaptersCount: Int = 0,
    @Json(name = "has_new_chapters") val hasNewChapters: Int = 0,
    @Json(name = "last_chapter_id") val lastChapterId: String = "",
    @Json(name = "update_time") val updateTime: Long = 0,
    @Json(name = "is_finished") val isFinished: Boolean = false,
    @Json(name = "is_removed") val isRemoved: Boolean = false,
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "is_limit_free") val isLimitFree: Boolean = false,
    @Json(name = "reading_chapter_id") val readingChapterId: String = "",
    @Json(name = "reading_chapter_title") val readingChapterTitle: String = "",
    @Json(name = "is_vip") val isVip: Boolean = false,
    @Json(name = "auto_subscribe") val autoSubscribe: Boolean = false,
    @Json(name = "in_library") val inLibrary: Boolean = false,
    @Json(name = "book_intro") val intro: String = ""
)
