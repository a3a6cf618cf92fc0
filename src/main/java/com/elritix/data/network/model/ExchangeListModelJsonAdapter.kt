/*
 * Converts between ExchangeListModel and a JSON object keyed user_coin, user_premium, nad_header
 * and nad_list, using Moshi delegate adapters built once in the constructor. fromJson accepts the
 * keys in any order and records in an Int mask which ones appeared. The mask then picks either the
 * plain constructor or the reflective default-argument constructor, which is looked up once and
 * kept in constructorRef. toJson always writes all four keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExchangeListModelJsonAdapter(moshi: Moshi) : JsonAdapter<ExchangeListModel>() {

    // Cached synthetic constructor that applies default values for absent properties
    @Volatile
    private var constructorRef: Constructor<ExchangeListModel>? = null

    /**
     * Index n here is what selectName returns, which when branch runs, and which mask bit (1 shl
     * n) is cleared, so these three must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_coin", "user_premium", "nad_header", "nad_list")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "balance")

    private val exchangeHeaderModelAdapter: JsonAdapter<ExchangeHeaderModel> = moshi.adapter<ExchangeHeaderModel>(ExchangeHeaderModel::class.java, emptySet(), "headerData")

    private val listOfExchangeDataModelAdapter: JsonAdapter<List<ExchangeDataModel>> = moshi.adapter<List<ExchangeDataModel>>(Types.newParameterizedType(List::class.java, ExchangeDataModel::class.java), emptySet(), "exchangeList")

    override fun fromJson(reader: JsonReader): ExchangeListModel {
        // The 0 and null starting values are placeholders only: when a key is absent, the
        // constructor ignores the value passed for it and uses the declared default.
        var balance: Int? = 0
        var vouchers: Int? = 0
        var headerData: ExchangeHeaderModel? = null
        var exchangeList: List<ExchangeDataModel>? = null
        // Each property read clears its bit; remaining set bits mark properties that take their defaults
        var mask0 = -1
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws an exception naming the property and the key,
                    // rather than falling back to the default.
                    balance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance", "user_coin", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    vouchers = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vouchers", "user_premium", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    headerData = exchangeHeaderModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headerData", "nad_header", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    exchangeList = listOfExchangeDataModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exchangeList", "nad_list", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown keys give -1 and are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality holds only when the low four bits are all clear, meaning every key was read, so
        // the casts below hold and no reflection is needed.
        if (mask0 == 0xf.inv()) {
            return ExchangeListModel(
                balance = balance as Int,
                vouchers = vouchers as Int,
                headerData = headerData as ExchangeHeaderModel,
                exchangeList = exchangeList as List<ExchangeDataModel>
            )
        }
        // Example: with only user_coin and nad_list present, mask0 is ~0x9, so bits 0x2 and 0x4
        // make vouchers and headerData take their defaults. The type list is the four parameters,
        // then the mask, then the marker.
        val localConstructor: Constructor<ExchangeListModel> = this.constructorRef
            ?: ExchangeListModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                ExchangeHeaderModel::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(balance, vouchers, headerData, exchangeList, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ExchangeListModel?) {
        // Null is refused here; wrap this adapter with nullSafe() to write a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_coin")
        intAdapter.toJson(writer, value_.balance)
        writer.name("user_premium")
        intAdapter.toJson(writer, value_.vouchers)
        writer.name("nad_header")
        exchangeHeaderModelAdapter.toJson(writer, value_.headerData)
        writer.name("nad_list")
        listOfExchangeDataModelAdapter.toJson(writer, value_.exchangeList)
        writer.endObject()
    }

    /**
     * 39 is the exact length of the result: 21 prefix characters, 17 for the class name, and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("ExchangeListModel").append(')')
        }
}
