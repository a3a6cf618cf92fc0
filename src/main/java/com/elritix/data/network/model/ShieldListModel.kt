package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The chapters the server hides from the user, per book. */
@JsonClass(generateAdapter = true)
data class ShieldListModel(
    @Json(name = "list") val books: List<ShieldBookModel> = emptyList()
)

/** The hidden chapter ids of one book. */
@JsonClass(generateAdapter = true)
data class ShieldBookModel(
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "chapter_ids") val chapterIds: List<Int> = emptyList()
)
