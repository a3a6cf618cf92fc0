/*
 * Reads and writes VipUserDataModel as a JSON object with Moshi. fromJson records in a bit mask
 * which of the three keys appeared. When all three did, it calls the plain constructor. Otherwise
 * it calls a cached synthetic constructor that supplies defaults for the missing ones. toJson
 * always writes all three keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VipUserDataModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VipUserDataModel>() {

    @Volatile
    private var constructorRef: Constructor<VipUserDataModel>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("is_open", "expiry_time", "channel_code")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isOpen")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "expiryTime")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "openChannelCode")

    override fun fromJson(reader: JsonReader): VipUserDataModel {
        // false and 0L are placeholders. When a key is absent, its still-set bit makes the
        // constructor use the declared default.
        var isOpen: Boolean = false
        var expiryTime: Long = 0L
        var openChannelCode: String? = null
        // Bits still set mark properties absent from the JSON; the synthetic constructor fills them with defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for any of the three keys throws through
                    // unexpectedNull instead of defaulting.
                    isOpen = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isOpen", "is_open", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    expiryTime = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("expiryTime", "expiry_time", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    openChannelCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("openChannelCode", "channel_code", reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means bits 0 to 2 are all cleared. If only channel_code is missing, mask0 is -1 with
        // bits 0 and 1 cleared, which is -4, and the defaults constructor fills openChannelCode
        // with an empty string.
        if (mask0 == -8) {
            return VipUserDataModel(
                isOpen,
                expiryTime,
                openChannelCode as String
            )
        }
        val localConstructor: Constructor<VipUserDataModel> = this.constructorRef
            ?: VipUserDataModel::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // When channel_code was absent, openChannelCode is still null here, and the set bit 2
        // makes the constructor substitute its default.
        return localConstructor.newInstance(isOpen, expiryTime, openChannelCode, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: VipUserDataModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_open")
        booleanAdapter.toJson(writer, value_.isOpen)
        writer.name("expiry_time")
        longAdapter.toJson(writer, value_.expiryTime)
        writer.name("channel_code")
        stringAdapter.toJson(writer, value_.openChannelCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VipUserDataModel)"
}
