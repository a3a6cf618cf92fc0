/*
 * Reads and writes HomeForYouExposeBookModel as a JSON object keyed book_id, subclass_id and
 * rec_type. One string adapter and one int adapter, both built from Moshi at construction, serve
 * all three fields. fromJson collects each known key into a nullable local, skips unknown keys and
 * rejects explicit nulls, then requires every key to have appeared. toJson writes the keys in a
 * fixed order.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HomeForYouExposeBookModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeForYouExposeBookModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("book_id",
        "subclass_id", "rec_type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bookId")

    /**
     * One adapter serves both integer fields, subclass_id and rec_type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "subclassId")

    override fun fromJson(reader: JsonReader): HomeForYouExposeBookModel? {
        var bookId: String? = null
        var subclassId: Int? = null
        var recType: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                // unknown name: skip it and its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bookId = stringAdapter.fromJson(reader)
                    if (bookId == null) throw Util.unexpectedNull("bookId", "book_id",
                        reader)
                }
                1 -> {
                    subclassId = intAdapter.fromJson(reader)
                    if (subclassId == null) throw Util.unexpectedNull("subclassId",
                        "subclass_id", reader)
                }
                2 -> {
                    recType = intAdapter.fromJson(reader)
                    if (recType == null) throw Util.unexpectedNull("recType",
                        "rec_type", reader)
                }
            }
        }
        reader.endObject()
        // Any absent key throws here, e.g. {"book_id":"7","subclass_id":2} fails on rec_type.
        return HomeForYouExposeBookModel(
            bookId = bookId ?: throw Util.missingProperty("bookId", "book_id",
                reader),
            subclassId = subclassId ?: throw Util.missingProperty("subclassId",
                "subclass_id", reader),
            recType = recType ?: throw Util.missingProperty("recType", "rec_type",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: HomeForYouExposeBookModel?) {
        // A null model is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are emitted in declaration order, so the output is
        // {"book_id":...,"subclass_id":...,"rec_type":...}.
        writer.beginObject()
        writer.name("book_id")
        stringAdapter.toJson(writer, value.bookId)
        writer.name("subclass_id")
        intAdapter.toJson(writer, value.subclassId)
        writer.name("rec_type")
        intAdapter.toJson(writer, value.recType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HomeForYouExposeBookModel, value.recType)"
}
