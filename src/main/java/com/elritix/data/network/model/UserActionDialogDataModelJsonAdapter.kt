/*
 * Converts UserActionDialogDataModel to and from JSON with the keys expire_time and pops. Each
 * popup value in the pops map goes through the UserActionPopModel adapter that Moshi resolves.
 * fromJson accepts the keys in any order, drops unknown keys and tracks the keys it has seen in a
 * bitmask. A cached reflected constructor then applies defaults for whichever of the two is
 * missing. toJson always writes both keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class UserActionDialogDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserActionDialogDataModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("expire_time", "pops")

    /**
     * The trailing string only names the property in Moshi's error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "expireTime")

    /**
     * Map keys are read as strings, and each value is parsed by the UserActionPopModel adapter.
     */
    private val popsAdapter: JsonAdapter<Map<String, UserActionPopModel>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, UserActionPopModel::class.java), emptySet(), "pops")

    @Volatile
    private var constructorRef: Constructor<UserActionDialogDataModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(UserActionDialogDataModel)"

    override fun fromJson(reader: JsonReader): UserActionDialogDataModel {
        reader.beginObject()

        var expireTime = 0
        var pops: Map<String, UserActionPopModel>? = null
        // Each field read clears its bit; bits still set make the constructor use that field's default
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null expire_time throws, while a missing one leaves the constructor
                    // default of 0.
                    expireTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expireTime", "expire_time", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    pops = popsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pops", "pops", reader)
                    // Example: if only pops arrives, the mask becomes 0xfffffffe & ... no, -1 &
                    // 0xfffffffd = 0xfffffffd, so bit 0 stays set and expireTime falls back to its
                    // default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // The signature must match the two properties followed by the mask and the marker, or the
        // lookup throws NoSuchMethodException.
        val localConstructor: Constructor<UserActionDialogDataModel> = constructorRef
            ?: UserActionDialogDataModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, Map::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // A null pops is passed only when its bit is still set, so the default map is used in its
        // place.
        return localConstructor.newInstance(expireTime, pops, mask0, null)
    }


    override fun toJson(writer: JsonWriter, value: UserActionDialogDataModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("expire_time")
        intAdapter.toJson(writer, value.expireTime)
        writer.name("pops")
        popsAdapter.toJson(writer, value.pops)
        writer.endObject()
    }
}
