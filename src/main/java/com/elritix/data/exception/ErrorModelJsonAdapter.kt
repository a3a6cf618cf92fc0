/*
 * Converts ErrorModel to and from JSON by walking the object with Moshi's streaming reader and
 * writer. Field names are matched by index against a fixed option list, values go through Moshi's
 * Int and String adapters, and fields absent from the input fall back to the same defaults
 * ErrorModel declares.
 */
package com.elritix.data.exception

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [ErrorModel].
 */
class ErrorModelJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorModel>() {
    /**
     * The order here decides the when branches below: index 0 is code and index 1 is desc.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "desc")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "desc")
    override fun toString(): String = "GeneratedJsonAdapter(ErrorModel)"
    override fun fromJson(reader: JsonReader): ErrorModel? {
        var code: Int? = null
        var desc: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A field that is present but null is rejected, while an absent field stays null
                // and later takes its default.
                0 -> code = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'code' was null at ${reader.path}")
                1 -> desc = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'desc' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing code becomes -2 and a missing desc takes ErrorModel's own default.
        return ErrorModel(
            code = code ?: -2,
            desc = desc ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value: ErrorModel?) {
        // A null model throws instead of writing null, so nullable output needs the nullSafe()
        // wrapper.
        if (value == null) {
            throw java.lang.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.endObject()
    }
}
