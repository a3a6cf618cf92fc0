/*
 * Maps one JSON genre object's genre_id and genre_name keys onto fields, with defaults when a key
 * is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookAiGenreModel(
    @Json(name = "genre_id") val genreId: Int = 0,
    @Json(name = "genre_name") val genreName: String = ""
)
