/*
 * Converts BookAiGenreModel to and from JSON with Moshi, handing each field to an Int or String
 * adapter fetched once from the Moshi instance at construction. fromJson matches keys through a
 * prebuilt name table, so key order in the input does not matter, and toJson writes both keys in a
 * fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BookAiGenreModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookAiGenreModel>() {
    /**
     * The index of each name here is its branch number in fromJson: 0 is genre_id and 1 is
     * genre_name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("genre_id", "genre_name")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "genreId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "genreName")

    override fun fromJson(reader: JsonReader): BookAiGenreModel {
        var genreId: Int? = null
        var genreName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws instead of taking the default; only a missing key
                // gets the default.
                0 -> genreId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "genreId", "genre_id", reader
                )

                1 -> genreName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "genreName", "genre_name", reader
                )

                -1 -> {
                    // Unknown keys give -1; skipping both name and value keeps the reader on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so {"genre_name":"Drama"} yields
        // genreId 0.
        return BookAiGenreModel(
            genreId = genreId ?: 0,
            genreName = genreName ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value: BookAiGenreModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("genre_id")
        intAdapter.toJson(writer, value.genreId)

        writer.name("genre_name")
        stringAdapter.toJson(writer, value.genreName)

        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("BookAiGenreModel").append(')')
    }
}
