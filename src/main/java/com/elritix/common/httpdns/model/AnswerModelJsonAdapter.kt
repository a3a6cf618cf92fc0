/*
 * Converts AnswerModel to and from JSON objects with Moshi, sharing one String adapter and one Int
 * adapter across the four fields. Reading matches each key against a fixed option list and stores
 * the value. It then builds the model, filling in defaults for keys that never appeared. Writing
 * emits every field in a fixed order.
 */
package com.elritix.common.httpdns.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnswerModelJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AnswerModel>() {
    /**
     * The order here fixes the indices that selectName returns, so it must stay in step with the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "TTL", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "type")

    override fun fromJson(reader: JsonReader): AnswerModel {
        var name: String? = null
        var type: Int? = null
        var ttl: Int? = null
        var data: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key returns -1 and is skipped with its value. A repeated key overwrites
            // the earlier value, and an explicit JSON null throws rather than falling back to a
            // default.
            when (reader.selectName(options)) {
                0 ->
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                1 ->
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                            reader)
                2 ->
                    ttl = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("TTL", "TTL", reader)
                3 ->
                    data = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                            "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"name":"a","type":1} yields TTL 0 and data "", matching the data class
        // defaults.
        return AnswerModel(
                name = name ?: "",
                type = type ?: -1,
                TTL = ttl ?: 0,
                data = data ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value: AnswerModel?) {
        // A null model is rejected with IllegalArgumentException instead of being written as JSON
        // null.
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("TTL")
        intAdapter.toJson(writer, value.TTL)
        writer.name("data")
        stringAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AnswerModel)"
}
