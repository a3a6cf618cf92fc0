/*
 * Converts BookAiTagModel to and from JSON with Moshi in the same way as the genre adapter. Int
 * and String adapters are fetched once at construction, fromJson matches keys by index in any
 * order, and toJson writes tag_id then tag_name.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BookAiTagModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<BookAiTagModel>() {
    /**
     * Positions in this table are the branch numbers in fromJson, so reordering the names means
     * swapping the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tag_id", "tag_name")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "tagId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "tagName")

    override fun fromJson(reader: JsonReader): BookAiTagModel {
        var tagId: Int? = null
        var tagName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null value throws here instead of taking the default.
                0 -> tagId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "tagId", "tag_id", reader
                )
                1 -> tagName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "tagName", "tag_name", reader
                )
                -1 -> {
                    // Skipping both the name and the value keeps the reader positioned at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys fall back here; for example {"tag_id":5} gives tagId 5 with the default
        // name.
        return BookAiTagModel(
            tagId = tagId ?: 0,
            tagName = tagName ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value: BookAiTagModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tag_id")
        intAdapter.toJson(writer, value.tagId)

        writer.name("tag_name")
        stringAdapter.toJson(writer, value.tagName)

        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BookAiTagModel").append(')')
    }
}
