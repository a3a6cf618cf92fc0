/*
 * Converts PayermaxDataModel to and from the JSON keys "switch" and "subscription_status",
 * throwing on JSON null for either and skipping unknown keys. fromJson clears bit 0 or bit 1 of
 * mask0 for each key it reads. With both bits cleared it calls the constructor directly; otherwise
 * it calls the cached mask-taking constructor by reflection so each absent property takes its
 * declared default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PayermaxDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<PayermaxDataModel>() {

    @Volatile
    private var constructorRef: Constructor<PayermaxDataModel>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("switch", "subscription_status")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "switch",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "subscriptionstatus",
    )

    override fun fromJson(reader: JsonReader): PayermaxDataModel {
        reader.beginObject()
        // Starts at 0 so the primitive int slot gets a non-null argument when "switch" is absent;
        // bit 0 then selects the default.
        var switch: Int? = 0
        var subscriptionstatus: String? = null
        // Each bit still set marks a property that was absent and takes its default value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    switch = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("switch", "switch", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    subscriptionstatus = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "subscriptionstatus", "subscription_status",
                            reader,
                        )
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4. If only "switch" arrives, mask0 is -3, and bit 1
        // makes the constructor supply the subscription_status default.
        if (mask0 == -4) {
            return PayermaxDataModel(
                switch = switch as Int,
                subscriptionstatus = subscriptionstatus as String,
            )
        }
        // The parameter list is both properties, then the Int mask, then the marker; a mismatch
        // makes getDeclaredConstructor throw NoSuchMethodException.
        val localConstructor: Constructor<PayermaxDataModel> = this.constructorRef
            ?: PayermaxDataModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(switch, subscriptionstatus, mask0, null)
    }

    /**
     * Refuses null values; callers wrap the adapter with nullSafe() to write them.
     */
    override fun toJson(writer: JsonWriter, value: PayermaxDataModel?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("switch")
        this.intAdapter.toJson(writer, value.switch)
        writer.name("subscription_status")
        this.stringAdapter.toJson(writer, value.subscriptionstatus)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 39 is exactly the length of the appended string.
        return buildString(39) { append("GeneratedJsonAdapter(PayermaxDataModel)") }
    }
}
