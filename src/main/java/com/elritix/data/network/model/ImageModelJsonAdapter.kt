/*
 * Reads and writes ImageModel as a JSON object whose only recognized key is vert. fromJson skips
 * any other key, rejects an explicit null for vert, and takes vert from a default ImageModel()
 * when the key is absent. toJson always writes the single vert key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImageModelJsonAdapter(moshi: Moshi) : JsonAdapter<ImageModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("vert")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "vert")

    override fun fromJson(reader: JsonReader): ImageModel {
        reader.beginObject()
        var vert: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> vert = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'vert' was null at ${reader.path}")
            }
        }
        reader.endObject()
        val result = ImageModel()
        // For {} the result keeps the default instance's vert; for {"vert": "a.jpg", "x": 1} it is
        // "a.jpg", with x skipped.
        return result.copy(
            vert = vert ?: result.vert
        )
    }

    override fun toJson(writer: JsonWriter, value: ImageModel?) {
        if (value == null) {
            throw kotlin.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("vert")
        stringAdapter.toJson(writer, value.vert)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ImageModel)"
    }
}
