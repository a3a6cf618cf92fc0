/*
 * Converts AdPoolConfigModel to and from JSON with Moshi. fromJson reads the object's keys once,
 * in any order, and matches each by index against options. It keeps each value in a local nullable
 * variable and builds the model at the end, using defaults for keys never seen. toJson always
 * writes all four keys in a fixed order. The three tier lists share one list adapter, and a second
 * adapter handles the nested common object.
 */
package group.deny.ad.core.network

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class AdPoolConfigModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdPoolConfigModel>() {
    /**
     * Index order fixes the when branches in fromJson: 0 high, 1 middle, 2 low, 3 common.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pool_high",
        "pool_middle",
        "pool_bottom",
        "common"
    )

    /**
     * The three tier fields share this one adapter because they have the same element type.
     */
    private val listOfPoolConfigModelAdapter: JsonAdapter<List<PoolConfigModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PoolConfigModel::class.java
            ), emptySet(),
            "high"
        )

    private val poolCommonConfigModelAdapter: JsonAdapter<PoolCommonConfigModel> =
        moshi.adapter(
            PoolCommonConfigModel::class.java,
            emptySet(), "common"
        )

    override fun fromJson(reader: JsonReader): AdPoolConfigModel {
        // Null here means the key has not appeared yet; the constructor call at the end replaces
        // it with a default.
        var high: List<PoolConfigModel>? = null
        var middle: List<PoolConfigModel>? = null
        var low: List<PoolConfigModel>? = null
        var common: PoolCommonConfigModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is not treated as absent: it throws an error that
                    // names both the property and the JSON key.
                    high = listOfPoolConfigModelAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "high",
                        "pool_high",
                        reader
                    )
                }
                1 -> {
                    middle = listOfPoolConfigModelAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "middle",
                        "pool_middle",
                        reader
                    )
                }
                2 -> {
                    low = listOfPoolConfigModelAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "low",
                        "pool_bottom",
                        reader
                    )
                }
                3 -> {
                    common =
                        poolCommonConfigModelAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                            "common",
                            "common",
                            reader
                        )
                }
                -1 -> {
                    // For an unrecognized key, both the name and the value must be skipped so the
                    // reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"pool_high":[...]} yields the parsed high list, empty middle and low lists,
        // and a default PoolCommonConfigModel.
        return AdPoolConfigModel(
            high = high ?: emptyList(),
            middle = middle ?: emptyList(),
            low = low ?: emptyList(),
            common = common ?: PoolCommonConfigModel()
        )
    }

    override fun toJson(writer: JsonWriter, value: AdPoolConfigModel?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        // Every key is written, even for empty lists, so the output always carries all four keys.
        writer.name("pool_high")
        listOfPoolConfigModelAdapter.toJson(writer, value.high)

        writer.name("pool_middle")
        listOfPoolConfigModelAdapter.toJson(writer, value.middle)

        writer.name("pool_bottom")
        listOfPoolConfigModelAdapter.toJson(writer, value.low)

        writer.name("common")
        poolCommonConfigModelAdapter.toJson(writer, value.common)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("AdPoolConfigModel")
        append(')')
    }
}
