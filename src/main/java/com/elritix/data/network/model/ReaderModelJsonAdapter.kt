/*
 * Reads and writes ReaderModel as JSON through Moshi, covering its one property,
 * readingIdleTimeout, under the key readding_idle_timeout. fromJson accepts the key once or more,
 * skips every other key, and tracks presence in a one-bit mask. With the key present it calls the
 * plain constructor. Without it, it calls a cached reflective constructor so the declared default
 * applies. toJson always writes the key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ReaderModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReaderModel>() {

    /**
     * selectName matches the key exactly, so this spelling must equal the name that arrives in the
     * JSON and the name written in toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("readding_idle_timeout")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "readingIdleTimeout")

    @Volatile
    private var constructorRef: Constructor<ReaderModel>? = null

    override fun fromJson(reader: JsonReader): ReaderModel {
        // Starts at 0 so that newInstance can unbox it when the key is absent; the constructor
        // then substitutes the default.
        var readingIdleTimeout: Int? = 0
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    readingIdleTimeout = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "readingIdleTimeout",
                            "readding_idle_timeout",
                            reader
                        )
                    // Assigns the final mask directly instead of clearing one bit; with a single
                    // property this equals -1 with bit 0 cleared.
                    mask = 0xfffffffe.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves mask at -1, so the else branch runs with bit 0 set and
        // readingIdleTimeout takes its default.
        return if (mask == 0xfffffffe.toInt()) {
            ReaderModel(
                readingIdleTimeout = readingIdleTimeout!!
            )
        } else {
            // The property is missing: use the synthetic constructor that fills in the default.
            val localConstructor: Constructor<ReaderModel> =
                this.constructorRef ?: ReaderModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                readingIdleTimeout,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ReaderModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("readding_idle_timeout")
        intAdapter.toJson(writer, value.readingIdleTimeout)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 matches the length of "GeneratedJsonAdapter(ReaderModel)".
        return buildString(33) {
            append("GeneratedJsonAdapter(")
            append("ReaderModel")
            append(')')
        }
    }
}
