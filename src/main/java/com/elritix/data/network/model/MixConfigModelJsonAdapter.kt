/*
 * Reads and writes MixConfigModel as a JSON object with the keys switch, report_mix_log and
 * config_list. One Int adapter handles both integers, and a parameterized List adapter from the
 * same Moshi instance handles the list. fromJson records in a bit mask which keys appeared, then
 * picks either the plain constructor or a default-argument constructor found by reflection and
 * cached after first use. toJson writes all three keys on every call, and null values must go
 * through nullSafe().
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MixConfigModelJsonAdapter(moshi: Moshi) : JsonAdapter<MixConfigModel>() {
    /**
     * The order here sets the indices selectName returns: 0 is switch, 1 is report_mix_log and 2
     * is config_list.
     */
    private val options = JsonReader.Options.of("switch", "report_mix_log", "config_list")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "switch")

    private val listOfMixConfigItemModelAdapter =
        moshi.adapter<List<MixConfigItemModel>>(
            Types.newParameterizedType(List::class.java, MixConfigItemModel::class.java),
            emptySet(), "configs"
        )

    @Volatile
    private var constructorRef: Constructor<MixConfigModel>? = null
    override fun fromJson(reader: JsonReader): MixConfigModel {
        var switch: Int? = 0
        var reportMixLog: Int? = 0
        var configs: List<MixConfigItemModel>? = null
        // Starts with every bit set; bit 0, 1 or 2 is cleared once its key is read, so a bit still
        // set marks a parameter left to its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    switch = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("switch", "switch", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    reportMixLog = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reportMixLog", "report_mix_log", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    configs = listOfMixConfigItemModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("configs", "config_list", reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with its low three bits cleared is -8, meaning all keys arrived; if only switch was
        // read, mask is -2 and the default-argument path fills the other two.
        return if (mask == -8) {
            MixConfigModel(switch!!, reportMixLog!!, configs as List<MixConfigItemModel>)
        } else {
            val localConstructor = constructorRef
                ?: MixConfigModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            localConstructor.newInstance(
                switch,
                reportMixLog,
                configs,
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MixConfigModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("switch")
        intAdapter.toJson(writer, value_.switch)
        writer.name("report_mix_log")
        intAdapter.toJson(writer, value_.reportMixLog)
        writer.name("config_list")
        listOfMixConfigItemModelAdapter.toJson(writer, value_.configs)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MixConfigModel)"
    }
}
