/*
 * Reads and writes a BiddingConfigItemModel as a JSON object with the keys "adtype" and "switch".
 * fromJson matches each name against the options table and hands each value to Moshi's String or
 * Int adapter. It records which keys it has seen in a bit mask. That mask then chooses between the
 * plain constructor and a defaults constructor that is found by reflection and cached in
 * constructorRef. toJson writes the two keys back in the same order.
 */
package group.deny.ad.core.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonhelper.JsonHelper
import com.squareup.moshi.internal.Util as JsonUtil

@Suppress("UNCHECKED_CAST")
public class BiddingConfigItemModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BiddingConfigItemModel>() {
  /**
   * selectName returns the index of a name in this table, so the when branches 0 and 1 must stay
   * in step with this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("adtype", "switch")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "adType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "switch")

  /**
   * This is set on the first fromJson call that lacks a key. Concurrent first calls may each look
   * it up, but every lookup finds the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<BiddingConfigItemModel>? = null

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("BiddingConfigItemModel").append(')') }

  public override fun fromJson(reader: JsonReader): BiddingConfigItemModel {
    var adType: String? = null
    var switchValue: Int? = JsonHelper.startObject(reader, "reader", 0)
    // A set bit means the key has not been read yet. Reading a key clears its bit, so with both
    // keys present the mask becomes -1 and ~1 and ~2 = -4.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is dropped together with its value instead of failing the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws a JsonDataException that names both the property and the
          // JSON key.
          adType = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("adType",
              "adtype", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          switchValue = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("switch",
              "switch", reader)
          mask0 = mask0 and 2.inv()
        }
        else -> Unit
      }
    }

    reader.endObject()
    var result: BiddingConfigItemModel
    // Every property was read: use the primary constructor, otherwise the one that fills in defaults
    result = if (mask0 == -4) {
      BiddingConfigItemModel(
          adType = adType as String,
          switchFlag = switchValue!!
      )
    } else {
      // Example: JSON with only "adtype" leaves mask0 at -2. Bit 2 stays set, so Kotlin's defaults
      // constructor uses switchFlag's declared default instead of the value passed in.
      val localConstructor = constructorRef ?: BiddingConfigItemModel::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it }
      localConstructor.newInstance(
          adType,
          switchValue,
          mask0,
          null
      )
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: BiddingConfigItemModel?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("adtype")
    stringAdapter.toJson(writer, value_.adType)
    writer.name("switch")
    JsonHelper.writeIntAndEnd(value_.switchFlag,intAdapter, writer)
  }
}
