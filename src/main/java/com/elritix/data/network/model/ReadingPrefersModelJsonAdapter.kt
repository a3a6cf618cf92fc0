/*
 * Converts ReadingPrefersModel to and from a JSON object with a single "list" key. The list
 * adapter is built once from Moshi for List<PreferModel>. fromJson skips unknown keys and marks
 * whether "list" was read, then calls a cached reflected constructor that falls back to the
 * default list when it was not. toJson writes the list, so its output always contains the key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ReadingPrefersModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReadingPrefersModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("list")

    /**
     * The element type is built at runtime with Types so Moshi can find the PreferModel adapter
     * for each entry.
     */
    private val listAdapter: JsonAdapter<List<PreferModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, PreferModel::class.java), emptySet(), "list")

    @Volatile
    private var constructorRef: Constructor<ReadingPrefersModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ReadingPrefersModel)"

    override fun fromJson(reader: JsonReader): ReadingPrefersModel {
        reader.beginObject()

        var list: List<PreferModel>? = null
        // Each field read clears its bit; bits still set make the constructor use that field's default
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for "list" throws instead of producing an empty list.
                    list = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
                    // Clearing bit 0 leaves a mask of 0xfffffffe, which tells the constructor to
                    // keep the parsed list.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        val localConstructor: Constructor<ReadingPrefersModel> = constructorRef
            ?: ReadingPrefersModel::class.java.getDeclaredConstructor(
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // With no "list" key, list is null and mask0 is -1, so the constructor substitutes its
        // default.
        return localConstructor.newInstance(list, mask0, null)
    }


    override fun toJson(writer: JsonWriter, value: ReadingPrefersModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("list")
        listAdapter.toJson(writer, value.list)
        writer.endObject()
    }
}
