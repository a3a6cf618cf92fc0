package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The chapter previews of a personalized book.
 */
@JsonClass(generateAdapter = true)
data class ChapterPreModel(
    @Json(name = "first_chapter") val firstChapter: ChapterPreItemModel = ChapterPreItemModel(),
    @Json(name = "second_chapter") val secondChapter: ChapterPreItemModel = ChapterPreItemModel(),
    @Json(name = "updated_chapter") val updatedChapter: ChapterPreItemModel = ChapterPreItemModel(),
    @Json(name = "recent_updated_chapter") val recentUpdatedChapter: ChapterPreItemModel = ChapterPreItemModel()
)
