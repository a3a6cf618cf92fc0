/*
 * Converts BookCoverAiTagModel to and from JSON with Moshi, passing the nested parts to other
 * adapters. A list adapter for List<BookAiTagModel> and an adapter for BookAiGenreModel are both
 * requested from Moshi once at construction. fromJson reads the two keys in any order, skipping
 * unknown ones, and toJson writes the tags first and then the genre.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BookCoverAiTagModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookCoverAiTagModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("book_ai_tags", "book_ai_genre")

    /**
     * The parameterized type is needed because List alone carries no element type at runtime, so
     * Moshi could not choose the tag adapter without it.
     */
    private val listOfBookAiTagModelAdapter: JsonAdapter<List<BookAiTagModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BookAiTagModel::class.java
            ), emptySet(), "bookAiTag"
        )

    private val bookAiGenreModelAdapter: JsonAdapter<BookAiGenreModel> =
        moshi.adapter(
            BookAiGenreModel::class.java, emptySet(), "bookAiGenre"
        )

    override fun fromJson(reader: JsonReader): BookCoverAiTagModel {
        var bookAiTag: List<BookAiTagModel>? = null
        var bookAiGenre: BookAiGenreModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null array or null genre object throws; only an absent key falls back to the
                // default.
                0 -> bookAiTag = listOfBookAiTagModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "bookAiTag", "book_ai_tags", reader
                )

                1 -> bookAiGenre = bookAiGenreModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "bookAiGenre", "book_ai_genre", reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no book_ai_tags key, bookAiTag becomes an empty list, while a genre that is present
        // is kept as parsed.
        return BookCoverAiTagModel(
            bookAiTag = bookAiTag ?: listOf(),
            bookAiGenre = bookAiGenre ?: BookAiGenreModel()
        )
    }

    override fun toJson(writer: JsonWriter, value: BookCoverAiTagModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_ai_tags")
        listOfBookAiTagModelAdapter.toJson(writer, value.bookAiTag)

        writer.name("book_ai_genre")
        bookAiGenreModelAdapter.toJson(writer, value.bookAiGenre)

        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("BookCoverAiTagModel").append(')')
    }
}
