/*
 * Converts MixConfigItemModel to and from a JSON object keyed "adtype", "mix_adtype",
 * "countdown_dur" and "switch". fromJson accepts the keys in any order and clears one mask bit for
 * each key it meets. If all four keys were present it builds the model directly. If any is missing
 * it goes through Kotlin's defaults constructor, which is looked up once and kept in
 * constructorRef. toJson writes the keys back in a fixed order, and JsonHelper handles part of the
 * naming.
 */
package group.deny.ad.core.network

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import jsonhelper.JsonHelper
import com.squareup.moshi.internal.Util as JsonUtil

@Suppress("UNCHECKED_CAST")
public class MixConfigItemModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MixConfigItemModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("adtype", "mix_adtype",
      "countdown_dur", "switch")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "adType")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "mixAdType")

  /**
   * This one adapter is shared by both Int fields, countdown_dur and switch.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "countdownDur")

  @Volatile
  private var constructorRef: Constructor<MixConfigItemModel>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MixConfigItemModel").append(')') }

  public override fun fromJson(reader: JsonReader): MixConfigItemModel {
    var adType: String? = null
    var mixAdType: List<String>? = null
    // countdownDur and switchValue both start from the JsonHelper.startObject result. The reader
    // must be inside the object after this call, because reader.endObject closes it after the
    // loop.
    var countdownDur: Int? = JsonHelper.startObject(reader, "reader", 0)
    var switchValue: Int? = countdownDur
    // Bits 1, 2, 4 and 8 track the four keys in options order, and reading all four gives -16.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          adType = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("adType",
              "adtype", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // A JSON null list throws instead of falling back to the empty default.
          mixAdType = listOfStringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("mixAdType", "mix_adtype", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          countdownDur = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("countdownDur",
              "countdown_dur", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          switchValue = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("switch",
              "switch", reader)
          mask0 = mask0 and 8.inv()
        }
        else -> Unit
      }
    }

    reader.endObject()
    var result: MixConfigItemModel
    // Every property was read: use the primary constructor, otherwise the one that fills in defaults
    result = if (mask0 == -16) {
      MixConfigItemModel(
          adType = adType as String,
          mixAdType = mixAdType as List<String>,
          countdownDur = countdownDur!!,
          switchValue = switchValue!!
      )
    } else {
      // Example: input with only "adtype" and "switch" leaves mask0 at -10, with bits 2 and 4
      // still set. So mixAdType becomes an empty list and countdownDur becomes 0, whatever is
      // passed in their slots.
      val localConstructor = constructorRef ?: MixConfigItemModel::class.java.getDeclaredConstructor(String::class.java, List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it }
      localConstructor.newInstance(
          adType,
          mixAdType,
          countdownDur,
          switchValue,
          mask0,
          null
      )
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: MixConfigItemModel?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("adtype")
    stringAdapter.toJson(writer, value_.adType)
    writer.name("mix_adtype")
    listOfStringAdapter.toJson(writer, value_.mixAdType)
    writer.name("countdown_dur")
    // The "switch" key is handed to JsonHelper.writeIntAndName, so no writer.name call comes
    // before the next line's value.
    JsonHelper.writeIntAndName(value_.countdownDur,intAdapter,writer, "switch")
    JsonHelper.writeIntAndEnd(value_.switchValue,intAdapter,writer)
  }
}
