/*
 * Converts a SearchTagItemModel to and from a JSON object with a single string under tag_name.
 * fromJson skips all other keys. It fails with unexpectedNull when the value is null, or with
 * missingProperty when the key never appears. toJson writes only that key.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchTagItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchTagItemModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tag_name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "tagName")

    override fun fromJson(reader: JsonReader): SearchTagItemModel {
        var tagName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If the key repeats, the later value overwrites the earlier one.
                0 -> tagName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("tagName", "tag_name",
                        reader)
            }
        }
        reader.endObject()
        // The missing check runs only after endObject, so the whole object is consumed before
        // failing.
        return SearchTagItemModel(
                tagName ?: throw Util.missingProperty("tagName", "tag_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchTagItemModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        }
        writer.beginObject()
        writer.name("tag_name")
        stringAdapter.toJson(writer, value_.tagName)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchTagItemModel)"
    }
}
