package com.elritix.data.audio.network.model

import com.elritix.data.network.model.ChapterUnlockHintModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An audio chapter as cached: status 1 when it was unlocked; unlockInfo is set when it could not be.
 */
@JsonClass(generateAdapter = true)
data class AudioChapterDetailModel(
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "chapter_title") val title: String = "",
    @Json(name = "chapter_content") val content: String = "",
    @Json(name = "status") val status: Int = 0,
    @Json(name = "chapter_vip") val vip: Int = 0,
    @Json(name = "prev_chapter_id") val prevChapter: Int = 0,
    @Json(name = "next_chapter_id") val nextChapter: Int = 0,
    @Json(name = "unlock_info") val unlockInfo: ChapterUnlockHintModel? = null
)
