/*
 * Reads and writes PoolConfigModel as a JSON object with the keys pool_ad_type, pool_ad_platform,
 * pool_ad_id and pool_ad_weight. fromJson records which keys appeared in a bit mask. When all four
 * appeared, it calls the primary constructor. Otherwise it looks up the Kotlin default-arguments
 * constructor once, caches it, and lets the mask pick the declared defaults for the missing
 * fields. toJson writes all four keys in a fixed order.
 */
package group.deny.ad.core.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as MoshiUtil

internal class PoolConfigModelJsonAdapter(moshi: Moshi) : JsonAdapter<PoolConfigModel>() {

    /**
     * Each name's position is the index selectName returns, so this order must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pool_ad_type",
        "pool_ad_platform",
        "pool_ad_id",
        "pool_ad_weight")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "adType")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "weight")

    @Volatile
    private var constructorRef: Constructor<PoolConfigModel>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PoolConfigModel").append(')')
    }

    override fun fromJson(reader: JsonReader): PoolConfigModel {
        var adType: String? = null
        var adNetwork: String? = null
        var adId: String? = null
        // Starts at 0 rather than null because the fallback constructor takes a primitive int; if
        // the key is absent, the mask makes the default apply anyway.
        var weight: Int? = 0
        // Starts with all bits set, and a bit that is still set marks a key that was not read: 1
        // is adType, 2 is adNetwork, 4 is adId and 8 is weight.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values instead of failing the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    adType = stringAdapter.fromJson(reader)
                    if (adType == null) {
                        // An explicit JSON null is an error rather than a fallback to the default.
                        throw MoshiUtil.unexpectedNull("adType",
                            "pool_ad_type", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    adNetwork = stringAdapter.fromJson(reader)
                    if (adNetwork == null) {
                        throw MoshiUtil.unexpectedNull("adNetwork",
                            "pool_ad_platform", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    adId = stringAdapter.fromJson(reader)
                    if (adId == null) {
                        throw MoshiUtil.unexpectedNull("adId",
                            "pool_ad_id", reader)
                    }
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    weight = intAdapter.fromJson(reader)
                    if (weight == null) {
                        throw MoshiUtil.unexpectedNull("weight",
                            "pool_ad_weight", reader)
                    }
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 means the four low bits were all cleared, so every field was read and the non-null
        // assertions below hold.
        if (mask0 == -16) {
            return PoolConfigModel(
                adType = adType!!,
                adNetwork = adNetwork!!,
                adId = adId!!,
                weight = weight!!
            )
        }
        val localConstructor = this.constructorRef ?: PoolConfigModel::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            MoshiUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
        // For example, if only pool_ad_id and pool_ad_weight are present, mask0 is -1 with bits 4
        // and 8 cleared, which is -13; bits 1 and 2 are still set, so adType defaults to empty and
        // adNetwork to admob.
        return localConstructor.newInstance(
            adType,
            adNetwork,
            adId,
            weight,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: PoolConfigModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pool_ad_type")
        stringAdapter.toJson(writer, value_.adType)
        writer.name("pool_ad_platform")
        stringAdapter.toJson(writer, value_.adNetwork)
        writer.name("pool_ad_id")
        stringAdapter.toJson(writer, value_.adId)
        writer.name("pool_ad_weight")
        intAdapter.toJson(writer, value_.weight)
        writer.endObject()
    }
}
