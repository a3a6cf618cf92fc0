/*
 * Converts BookCatalogModel to and from a JSON object that holds a data list of ChapterModel and
 * an integer total. The list adapter is built from a parameterized List<ChapterModel> type so that
 * Moshi can resolve the element adapter. fromJson walks the keys, skips unknown ones, and rejects
 * an explicit JSON null for either field.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BookCatalogModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookCatalogModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data", "total")

    private val listOfChapterModelAdapter: JsonAdapter<List<ChapterModel>> = moshi.adapter<List<ChapterModel>>(
        Types.newParameterizedType(List::class.java, ChapterModel::class.java), emptySet(),
        "data"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "total"
    )

    override fun fromJson(reader: JsonReader): BookCatalogModel? {
        reader.beginObject()

        var data: List<ChapterModel>? = null
        var total: Int? = null
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (index) {
                0 -> data = listOfChapterModelAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'data' was null at ${reader.path}")
                // A JSON null for total raises JsonDataException instead of defaulting; only a
                // missing key falls back to the default.
                1 -> total = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'total' was null at ${reader.path}")
            }
        }
        reader.endObject()

        // Missing keys take the constructor defaults: {"total":3} gives an empty data list with
        // total 3, and {} gives an empty list with 0.
        val default = BookCatalogModel()
        return BookCatalogModel(
            data = data ?: default.data,
            total = total ?: default.total
        )
    }

    override fun toJson(writer: JsonWriter, value: BookCatalogModel?) {
        // Writing a null model throws, so callers holding nullable values need the nullSafe
        // wrapper named in the message.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        listOfChapterModelAdapter.toJson(writer, value.data)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookCatalogModel)"
}
