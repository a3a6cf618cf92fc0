/*
 * Converts PreferModel to and from JSON objects with the keys class_id, class_name and is_checked.
 * fromJson accepts the keys in any order and skips unknown ones. It records in a bitmask which
 * keys were present, then builds the object through a reflected constructor that uses defaults for
 * any fields left unread. toJson always writes all three keys. The reflected constructor is looked
 * up on first use and kept for later calls.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PreferModelJsonAdapter(moshi: Moshi) : JsonAdapter<PreferModel>() {

    /**
     * The order of these names sets the indexes that selectName returns, so 0, 1 and 2 in fromJson
     * must stay aligned with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("class_id", "class_name", "is_checked")

    /**
     * One Int adapter serves both class_id and is_checked.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "classId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "className")

    /**
     * Two threads may both miss the cache and look up the constructor, but either result is
     * equivalent.
     */
    @Volatile
    private var constructorRef: Constructor<PreferModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PreferModel)"

    override fun fromJson(reader: JsonReader): PreferModel {
        reader.beginObject()

        var classId = 0
        var className: String? = null
        var isChecked = 0
        // Each field read clears its bit; bits still set make the constructor use that field's default
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws, while an absent key keeps the default.
                    classId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("classId", "class_id", reader)
                    // Example: if only class_id and is_checked arrive, the mask is -1 & 0xfffffffe
                    // & 0xfffffffb = 0xfffffffa, so bit 1 stays set and className takes its
                    // default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    className = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("className", "class_name", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    isChecked = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isChecked", "is_checked", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // selectName gives -1 for an unlisted key, so both the name and its value must
                    // be consumed to keep the reader positioned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        val localConstructor: Constructor<PreferModel> = constructorRef
            ?: PreferModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // className can still be null here, but its mask bit is then set, so the constructor
        // ignores it; the trailing null fills the marker parameter.
        return localConstructor.newInstance(classId, className, isChecked, mask0, null)
    }


    override fun toJson(writer: JsonWriter, value: PreferModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("class_id")
        intAdapter.toJson(writer, value.classId)
        writer.name("class_name")
        stringAdapter.toJson(writer, value.className)
        writer.name("is_checked")
        intAdapter.toJson(writer, value.isChecked)
        writer.endObject()
    }
}
