/*
 * Converts ReaderExchangeListModel to and from JSON with Moshi delegate adapters, following the
 * same path as the other model adapters. fromJson maps each known key to its delegate and clears
 * one mask bit per key present. It then chooses the direct constructor when all three keys
 * appeared, or a reflectively found constructor that fills defaults from the mask. toJson always
 * writes every key. The reflective constructor is looked up at most once per call path and kept in
 * constructorRef.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ReaderExchangeListModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReaderExchangeListModel>() {

    /**
     * selectName returns 0 for user_premium, 1 for consume_list and 2 for nad_info; these match
     * the branch numbers in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("user_premium", "consume_list", "nad_info")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "balance")

    private val consumeModelAdapter: JsonAdapter<ConsumeModel> =
        moshi.adapter(ConsumeModel::class.java, emptySet(), "consumeList")

    private val adFreeExchangeDataModelAdapter: JsonAdapter<AdFreeExchangeDataModel> =
        moshi.adapter(AdFreeExchangeDataModel::class.java, emptySet(), "adFreeExchangeData")

    @Volatile
    private var constructorRef: Constructor<ReaderExchangeListModel>? = null

    override fun fromJson(reader: JsonReader): ReaderExchangeListModel {
        // balance starts at 0, not null, because newInstance cannot unbox null into the primitive
        // int parameter. The value is ignored when its bit stays set.
        var balance: Int? = 0
        var consumeList: ConsumeModel? = null
        var adFreeExchangeData: AdFreeExchangeDataModel? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A null value for a known key throws. A duplicate key keeps the last value it
            // carried.
            when (reader.selectName(options)) {
                0 -> {
                    balance = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("balance", "user_premium", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    consumeList = consumeModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("consumeList", "consume_list", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    adFreeExchangeData = adFreeExchangeDataModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("adFreeExchangeData", "nad_info", reader)
                    mask = mask and 4.inv()
                }

                -1 -> {
                    // Unknown names and their values are skipped whole, so extra server fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means bits 0 to 2 were cleared. For example, JSON with only user_premium
        // leaves 0xfffffffe, so the else branch gives consumeList and adFreeExchangeData their
        // defaults while balance keeps the parsed number.
        return if (mask == 0xfffffff8.toInt()) {
            ReaderExchangeListModel(
                balance = balance!!,
                consumeList = consumeList as ConsumeModel,
                adFreeExchangeData = adFreeExchangeData as AdFreeExchangeDataModel
            )
        } else {
            // Some properties are missing: use the synthetic constructor that fills in defaults.
            val localConstructor: Constructor<ReaderExchangeListModel> =
                this.constructorRef ?: ReaderExchangeListModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    ConsumeModel::class.java,
                    AdFreeExchangeDataModel::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The argument order must match the getDeclaredConstructor parameter list: three
            // values, the mask, then null for the marker.
            localConstructor.newInstance(
                balance,
                consumeList,
                adFreeExchangeData,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ReaderExchangeListModel?) {
        // Callers that may pass null must use nullSafe(); here null throws.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_premium")
        intAdapter.toJson(writer, value.balance)
        writer.name("consume_list")
        consumeModelAdapter.toJson(writer, value.consumeList)
        writer.name("nad_info")
        adFreeExchangeDataModelAdapter.toJson(writer, value.adFreeExchangeData)
        writer.endObject()
    }

    override fun toString(): String {
        // 45 is exactly the length of the built string.
        return buildString(45) {
            append("GeneratedJsonAdapter(")
            append("ReaderExchangeListModel")
            append(')')
        }
    }
}
