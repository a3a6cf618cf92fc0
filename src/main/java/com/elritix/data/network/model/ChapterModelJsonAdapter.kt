/*
 * Converts between JSON chapter objects and ChapterModel, translating the nine snake_case keys
 * listed in options to the model's properties. fromJson reads the object one key at a time into
 * nullable locals and skips keys it does not know. After endObject it builds the model, taking any
 * value it never saw from a ChapterModel built with its constructor defaults. toJson writes every
 * property, defaults included, in the same key order. One Int adapter serves the eight numeric
 * fields and one String adapter serves the title.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [ChapterModel].
 */
class ChapterModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChapterModel>() {
    /**
     * selectName returns a key's position in this list. Inserting or reordering a key without
     * renumbering the when branches in fromJson would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "chapter_id",
        "book_id",
        "chapter_title",
        "chapter_vip",
        "chapter_code",
        "chapter_sequence",
        "chapter_words",
        "chapter_pubtime",
        "chapter_price"
    )

    /**
     * This adapter is reused for every Int property, not only id; the name argument is passed to
     * Moshi as part of the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): ChapterModel? {
        var id: Int? = null
        var bookId: Int? = null
        var title: String? = null
        var vip: Int? = null
        var code: Int? = null
        var sequence: Int? = null
        var wordCount: Int? = null
        var pubTime: Int? = null
        var price: Int? = null
        reader.beginObject()
        // Keys may arrive in any order and may repeat. A repeated key overwrites the earlier
        // value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key with a JSON null stops the whole parse with a JsonDataException;
                // the default is used only when the key is absent altogether.
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw JsonDataException(
                        "Non-null value 'id' was null at ${reader.path}"
                    )
                1 -> bookId = intAdapter.fromJson(reader)
                    ?: throw JsonDataException(
                        "Non-null value 'bookId' was null at ${reader.path}"
                    )
                2 -> title = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException(
                        "Non-null value 'title' was null at ${reader.path}"
                    )
                3 -> vip = intAdapter.fromJson(reader)
                    ?: throw JsonDataException(
                        "Non-null value 'vip' was null at ${reader.path}"
                    )
                4 -> code = intAdapter.fromJson(reader)
                    ?: throw JsonDataException(
                        "Non-null value 'code' was null at ${reader.path}"
                    )
                5 -> sequence = intAdapter.fromJson(reader)
                    ?: throw JsonDataException(
                        "Non-null value 'sequence' was null at ${reader.path}"
                    )
                6 -> wordCount = intAdapter.fromJson(reader)
                    ?: throw JsonDataException(
                        "Non-null value 'wordCount' was null at ${reader.path}"
                    )
                7 -> pubTime = intAdapter.fromJson(reader)
                    ?: throw JsonDataException(
                        "Non-null value 'pubTime' was null at ${reader.path}"
                    )
                8 -> price = intAdapter.fromJson(reader)
                    ?: throw JsonDataException(
                        "Non-null value 'price' was null at ${reader.path}"
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skip calls are needed. skipName consumes the key and skipValue consumes
                    // its value, even a nested object or array, so the reader stays aligned for
                    // the next hasNext.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"chapter_id":7,"chapter_title":"A"} gives id 7 and title "A", and the
        // other seven fields are copied from this default instance.
        val result = ChapterModel()
        return ChapterModel(
            id ?: result.id,
            bookId ?: result.bookId,
            title ?: result.title,
            vip ?: result.vip,
            code ?: result.code,
            sequence ?: result.sequence,
            wordCount ?: result.wordCount,
            pubTime ?: result.pubTime,
            price ?: result.price
        )
    }

    override fun toJson(writer: JsonWriter, value: ChapterModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always contains all nine keys, so reading it back with fromJson gives a model
        // with the same values.
        writer.beginObject()
        writer.name("chapter_id")
        intAdapter.toJson(writer, value.id)
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("chapter_title")
        stringAdapter.toJson(writer, value.title)
        writer.name("chapter_vip")
        intAdapter.toJson(writer, value.vip)
        writer.name("chapter_code")
        intAdapter.toJson(writer, value.code)
        writer.name("chapter_sequence")
        intAdapter.toJson(writer, value.sequence)
        writer.name("chapter_words")
        intAdapter.toJson(writer, value.wordCount)
        writer.name("chapter_pubtime")
        intAdapter.toJson(writer, value.pubTime)
        writer.name("chapter_price")
        intAdapter.toJson(writer, value.price)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChapterModel)"
    }
}
