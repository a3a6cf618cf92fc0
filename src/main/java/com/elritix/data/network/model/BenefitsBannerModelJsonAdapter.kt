/*
 * Reads and writes BenefitsBannerModel as a JSON object with the keys url and image, using one
 * String adapter from the Moshi instance for both fields. fromJson matches each key against a
 * fixed options table, skips keys it does not know, and fills local slots that start as null so
 * that a missing key can be told apart from a present one.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BenefitsBannerModelJsonAdapter(moshi: Moshi) : JsonAdapter<BenefitsBannerModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("url", "image")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "url"
    )

    override fun fromJson(reader: JsonReader): BenefitsBannerModel? {
        reader.beginObject()

        var url: String? = null
        var image: String? = null
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            // selectName returns -1 for a key outside options; the name and its value must both be
            // skipped to keep the reader aligned on the next key.
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
                continue
            }
            when (index) {
                0 -> url = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'url' was null at ${reader.path}")
                1 -> image = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'image' was null at ${reader.path}")
            }
        }
        reader.endObject()

        // A key that never appeared takes the constructor default, so {"url":"a"} yields url a and
        // an empty image.
        val default = BenefitsBannerModel()
        return BenefitsBannerModel(
            url = url ?: default.url,
            image = image ?: default.image
        )
    }

    override fun toJson(writer: JsonWriter, value: BenefitsBannerModel?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BenefitsBannerModel)"
}
