/*
 * Converts AiTagModel to and from a JSON object with keys is_same and tag_name. fromJson reads the
 * keys in any order and clears one mask bit for each key it reads. It builds through the public
 * constructor when both keys appeared, or through a cached reflective defaults constructor
 * otherwise. toJson always writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AiTagModelJsonAdapter(moshi: Moshi) : JsonAdapter<AiTagModel>() {
    /**
     * Volatile, so a constructor cached by one thread is seen by other threads.
     */
    @Volatile
    private var constructorRef: Constructor<AiTagModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("is_same", "tag_name")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "same")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    @Suppress("NullableProblems")
    override fun fromJson(reader: JsonReader): AiTagModel {
        // Starts as false rather than null, so a missing value can still be passed by newInstance
        // to a primitive boolean parameter.
        var same: Boolean? = false
        var name: String? = null
        // A cleared bit marks a property that was read from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is is_same, 1 is tag_name, and -1 is any other key.
            when (reader.selectName(options)) {
                0 -> {
                    same = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("same", "is_same", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "tag_name", reader)
                    mask = mask and 0x2.inv()
                }
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0x1 and 0x2 of -1 gives -4, which means both keys appeared.
        if (mask == -4) {
            return AiTagModel(same as Boolean, name as String)
        }
        // Missing properties: use the synthetic constructor that fills in defaults from the mask
        val constructor = constructorRef
            ?: AiTagModel::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Bits that are still set select the declared defaults, and the final null fills the
        // marker slot.
        return constructor.newInstance(same, name, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: AiTagModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_same")
        booleanAdapter.toJson(writer, value.isSame)
        writer.name("tag_name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(AiTagModel)") }
}
