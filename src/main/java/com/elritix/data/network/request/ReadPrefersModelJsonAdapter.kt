/*
 * Converts ReadPrefersModel to and from a JSON object with the single key class_ids. fromJson
 * walks the object, skips unknown keys, and builds the model through Kotlin's synthetic defaults
 * constructor. It passes a bit mask to that constructor so absent parameters get their declared
 * defaults. toJson writes the one field through a shared IntArray adapter.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReadPrefersModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReadPrefersModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("class_ids")
    private val intArrayAdapter: JsonAdapter<IntArray> = moshi.adapter(IntArray::class.java, emptySet(), "classIds")
    @Volatile private var constructorRef: Constructor<ReadPrefersModel>? = null
    
    override fun fromJson(reader: JsonReader): ReadPrefersModel {
        reader.beginObject()

        var classIds: IntArray? = null
        // All bits set means every parameter uses its default; if class_ids never appears, bit 0
        // stays set and the constructor supplies IntArray(0).
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for class_ids throws instead of falling back to the
                    // default.
                    classIds = intArrayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("classIds", "class_ids", reader)
                    // bit 0 cleared: classIds was read, so no default is applied
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        val localConstructor = constructorRef ?:
            ReadPrefersModel::class.java.getDeclaredConstructor(IntArray::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // classIds can still be null here, and with bit 0 set the constructor ignores it; the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
            classIds,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ReadPrefersModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("class_ids")
        intArrayAdapter.toJson(writer, value.classIds)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("ReadPrefersModel").append(')') }
}
