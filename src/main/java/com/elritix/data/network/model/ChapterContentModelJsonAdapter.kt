/*
 * Reads and writes a chapter's content object as JSON through Moshi, mapping the keys chapter_id,
 * chapter_note and chapter_content onto ChapterContentModel. fromJson walks the object one key at
 * a time and holds each recognised value in a nullable local. After the object closes, it fills
 * any key that never appeared from a ChapterContentModel built with no arguments. toJson always
 * writes all three keys in a fixed order. Both directions use the same Int and String delegate
 * adapters, which are taken from the Moshi instance at construction.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [ChapterContentModel].
 */
class ChapterContentModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChapterContentModel>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson depend
     * on that numbering, so adding or reordering keys means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "chapter_id",
        "chapter_note",
        "chapter_content"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "note")

    override fun fromJson(reader: JsonReader): ChapterContentModel? {
        var id: Int? = null
        var note: String? = null
        var content: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null throws instead of taking the default;
                // only a missing key gets the default. For example, {"chapter_id":null} fails,
                // while {} yields the no-argument defaults.
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw JsonDataException(
                        "Non-null value 'id' was null at ${reader.path}"
                    )
                1 -> note = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException(
                        "Non-null value 'note' was null at ${reader.path}"
                    )
                2 -> content = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException(
                        "Non-null value 'content' was null at ${reader.path}"
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This instance exists only to supply default values for keys absent from the input.
        val result = ChapterContentModel()
        return ChapterContentModel(
            id ?: result.chapterId,
            note ?: result.note,
            content ?: result.content
        )
    }

    override fun toJson(writer: JsonWriter, value: ChapterContentModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chapter_id")
        intAdapter.toJson(writer, value.chapterId)
        writer.name("chapter_note")
        stringAdapter.toJson(writer, value.note)
        writer.name("chapter_content")
        stringAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChapterContentModel)"
    }
}
