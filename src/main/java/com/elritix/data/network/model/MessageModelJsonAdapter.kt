/*
 * Converts JSON objects with code and desc keys into MessageModel and back. fromJson collects both
 * values in one pass over the object, skipping unknown keys and rejecting explicit nulls. It then
 * fills any missing key from a default MessageModel(). toJson writes both keys every time.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MessageModelJsonAdapter(moshi: Moshi) : JsonAdapter<MessageModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "desc")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "desc")

    override fun fromJson(reader: JsonReader): MessageModel {
        reader.beginObject()
        var code: Int? = null
        var desc: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // selectName returns 0 for code and 1 for desc, following the order given to
                // Options.of.
                0 -> code = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'code' was null at ${reader.path}")
                1 -> desc = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'desc' was null at ${reader.path}")
            }
        }
        reader.endObject()
        val helper = MessageModel()
        // MessageModel is not a data class, so it has no copy and the constructor is called
        // directly; for example, {"code": 3} gives code 3 with desc from the default.
        return MessageModel(code ?: helper.code, desc ?: helper.desc)
    }

    override fun toJson(writer: JsonWriter, value: MessageModel?) {
        if (value == null) {
            throw kotlin.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MessageModel)"
    }
}
