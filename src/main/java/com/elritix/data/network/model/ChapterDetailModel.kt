package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A chapter with its text. content is encrypted on the wire and decrypted with bookId, chapterId and version; vip 1 marks a paid chapter, bought 1 one the reader owns.
 */
@JsonClass(generateAdapter = true)
data class ChapterDetailModel(
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "chapter_title") val title: String = "",
    @Json(name = "chapter_content") val content: String = "",
    @Json(name = "version") val version: Int = 0,
    @Json(name = "chapter_vip") val vip: Int = 0,
    @Json(name = "chapter_code") val code: Int = 0,
    @Json(name = "chapter_price") val price: Int = 0,
    @Json(name = "bought") val bought: Int = 0,
    @Json(name = "chapter_words") val wordCount: Int = 0,
    @Json(name = "prev_chapter") val prevChapter: ChapterModel? = null,
    @Json(name = "next_chapter") val nextChapter: ChapterModel? = null
) {
    val id: Int get() = chapterId
}
