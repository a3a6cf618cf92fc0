/*
 * Converts BiddingAdConfigModel to and from JSON with Moshi. One Int adapter serves both integer
 * fields, and a list adapter handles config_list. fromJson reads keys in any order into local
 * variables, then builds the model with 0 or an empty list for missing keys. toJson always writes
 * all three keys in a fixed order.
 */
package group.deny.ad.core.network

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class BiddingAdConfigModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BiddingAdConfigModel>() {
    /**
     * Positions 0, 1 and 2 match the branches of the when in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("switch", "report_bidding_log", "config_list")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Integer.TYPE, emptySet(), "switch")
    private val listOfBiddingConfigItemModelAdapter: JsonAdapter<List<BiddingConfigItemModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BiddingConfigItemModel::class.java
            ), emptySet(), "configs"
        )

    override fun fromJson(reader: JsonReader): BiddingAdConfigModel {
        var switch: Int? = 0
        // A missing report_bidding_log ends up as 0 through the elvis operator below, but a JSON
        // null for it throws.
        var reportBiddingLog: Int? = null
        var configs: List<BiddingConfigItemModel>? = null
        reader.beginObject()
        while (
            reader.hasNext()
        ) {
            when (reader.selectName(options)) {
                0 -> {
                    switch = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("switch", "switch", reader)
                }

                1 -> {
                    reportBiddingLog = intAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("reportBiddingLog", "report_bidding_log", reader)
                }

                2 -> {
                    // A present but null config_list is rejected rather than turned into an empty
                    // list.
                    configs = listOfBiddingConfigItemModelAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("configs", "config_list", reader)
                }

                -1 -> {
                    // The name and the value of an unknown key are both skipped, so the loop
                    // resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"switch":1,"extra":true} gives switch 1, reportBiddingLog 0 and an empty
        // configs list, and extra is ignored.
        return BiddingAdConfigModel(
            switch = switch ?: 0,
            reportBiddingLog = reportBiddingLog ?: 0,
            configs = configs ?: emptyList()
        )
    }

    override fun toJson(writer: JsonWriter, value: BiddingAdConfigModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("switch")
        // The same intAdapter writes both integer fields, since they share the Int type.
        intAdapter.toJson(writer, value.switch)
        writer.name("report_bidding_log")
        intAdapter.toJson(writer, value.reportBiddingLog)
        writer.name("config_list")
        listOfBiddingConfigItemModelAdapter.toJson(writer, value.configs)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("BiddingAdConfigModel")
        append(')')
    }
}
