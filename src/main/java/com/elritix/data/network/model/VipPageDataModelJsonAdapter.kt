/*
 * Converts the VIP page JSON object to a VipPageDataModel and back with Moshi. fromJson sends each
 * known key's value to the nested adapter for its type and clears one bit of a mask per key read.
 * The mask then picks the plain constructor when all six keys came, or a cached synthetic
 * constructor that fills in defaults for the rest. toJson always writes all six keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VipPageDataModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VipPageDataModel>() {

    @Volatile
    private var constructorRef: Constructor<VipPageDataModel>? = null

    /**
     * selectName returns the index in this list, so the cases 0 to 5 in fromJson must stay in this
     * order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "vip_list", "channel_list", "user_vip_info",
            "channel_code_select", "opcId", "payermax"
        )

    /**
     * The third argument is the property name, which Moshi puts in its error message if no adapter
     * can be built.
     */
    private val listOfUserVIPRechargeModelAdapter: JsonAdapter<List<UserVIPRechargeModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, UserVIPRechargeModel::class.java),
            emptySet(), "rechargeList"
        )

    private val listOfPaymentChannelModelAdapter: JsonAdapter<List<PaymentChannelModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PaymentChannelModel::class.java),
            emptySet(), "channelsModel"
        )

    private val vipUserDataModelAdapter: JsonAdapter<VipUserDataModel> =
        moshi.adapter(
            VipUserDataModel::class.java,
            emptySet(), "userVipData"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "defaultSelectChannel")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "defaultSelectOpcId")

    private val payermaxDataModelAdapter: JsonAdapter<PayermaxDataModel> =
        moshi.adapter(
            PayermaxDataModel::class.java,
            emptySet(), "payermaxData"
        )

    override fun fromJson(reader: JsonReader): VipPageDataModel {
        var rechargeList: List<UserVIPRechargeModel>? = null
        var channelsModel: List<PaymentChannelModel>? = null
        var userVipData: VipUserDataModel? = null
        var defaultSelectChannel: String? = null
        // Starts as a primitive placeholder. If opcId is absent its mask bit stays set, and the
        // constructor's declared default replaces this value.
        var defaultSelectOpcId: Int = 0
        var payermaxData: PayermaxDataModel? = null
        // Bits still set mark properties absent from the JSON; the synthetic constructor fills them with defaults.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here instead of falling back to the default, because only
                    // an absent key leaves its bit set.
                    rechargeList = listOfUserVIPRechargeModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rechargeList", "vip_list", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    channelsModel = listOfPaymentChannelModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("channelsModel", "channel_list", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    userVipData = vipUserDataModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userVipData", "user_vip_info", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    defaultSelectChannel = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "defaultSelectChannel", "channel_code_select",
                            reader
                        )
                    // 0x10 shr 1 is 8, so this clears bit 3, just as the other cases clear 1, 2,
                    // 4, 0x10 and 0x20.
                    mask0 = mask0 and 0x10.shr(1).inv()
                }
                4 -> {
                    defaultSelectOpcId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("defaultSelectOpcId", "opcId", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    payermaxData = payermaxDataModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("payermaxData", "payermax", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values. A repeated known key
                    // simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the low six bits cleared, so every key was read. If payermax is missing,
        // bit 5 (0x20) stays set, mask0 is -32, and the reflective path below runs.
        if (mask0 == -64) {
            // Each cast only removes nullability, since a cleared bit means the matching variable
            // got a non-null value.
            return VipPageDataModel(
                rechargeList as List<UserVIPRechargeModel>,
                channelsModel as List<PaymentChannelModel>,
                userVipData as VipUserDataModel,
                defaultSelectChannel as String,
                defaultSelectOpcId,
                payermaxData as PayermaxDataModel
            )
        }
        // Looks up the synthetic defaults constructor, whose parameters are the six properties,
        // then the mask, then the marker type.
        val localConstructor: Constructor<VipPageDataModel> = this.constructorRef
            ?: VipPageDataModel::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                VipUserDataModel::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                PayermaxDataModel::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Properties whose bit is still set arrive as null or 0 and are replaced by their declared
        // defaults. null fills the marker argument.
        return localConstructor.newInstance(
            rechargeList,
            channelsModel,
            userVipData,
            defaultSelectChannel,
            defaultSelectOpcId,
            payermaxData,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: VipPageDataModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written under its JSON name in the same order as the options list, and
        // the nested adapters encode the values.
        writer.beginObject()
        writer.name("vip_list")
        listOfUserVIPRechargeModelAdapter.toJson(writer, value_.rechargeList)
        writer.name("channel_list")
        listOfPaymentChannelModelAdapter.toJson(writer, value_.channelsModel)
        writer.name("user_vip_info")
        vipUserDataModelAdapter.toJson(writer, value_.userVipData)
        writer.name("channel_code_select")
        stringAdapter.toJson(writer, value_.defaultSelectChannel)
        writer.name("opcId")
        intAdapter.toJson(writer, value_.defaultSelectOpcId)
        writer.name("payermax")
        payermaxDataModelAdapter.toJson(writer, value_.payermaxData)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VipPageDataModel)"
}
