/*
 * Reads and writes HomeRecommendFilterModel as a JSON object with string keys id and name, using
 * one String adapter for both. fromJson records each key it reads by clearing a mask bit. It
 * builds the model directly when both keys arrived, and otherwise goes through the cached
 * default-arguments constructor so that absent keys become empty strings. toJson writes both keys
 * and refuses a null model.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class HomeRecommendFilterModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<HomeRecommendFilterModel>() {

    @Volatile
    private var constructorRef: Constructor<HomeRecommendFilterModel>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(HomeRecommendFilterModel)"

    override fun fromJson(reader: JsonReader): HomeRecommendFilterModel {
        reader.beginObject()

        var id: String? = null
        var name: String? = null
        // One bit per property; a cleared bit marks a property that was read.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for either key throws through Util.unexpectedNull instead of
                    // becoming the empty-string default.
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing bits 0 and 1 of -1 gives -4; if only name arrives, mask is -3, bit 0 stays set
        // and id is left to its default empty string.
        if (mask == -4) {
            return HomeRecommendFilterModel(
                id = id as String,
                name = name as String,
            )
        }
        // Missing properties take the model's defaults through its synthetic constructor.
        val localConstructor = constructorRef
            ?: HomeRecommendFilterModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // newInstance receives null for id or name when that key is absent; its set mask bit makes
        // the constructor use the default instead.
        return localConstructor.newInstance(id, name, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: HomeRecommendFilterModel?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
