/*
 * Holds a list of tags and one genre; missing keys give an empty list or a default genre.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookCoverAiTagModel(
    @Json(name = "book_ai_tags") val bookAiTag: List<BookAiTagModel> = listOf(),
    @Json(name = "book_ai_genre") val bookAiGenre: BookAiGenreModel = BookAiGenreModel()
)
