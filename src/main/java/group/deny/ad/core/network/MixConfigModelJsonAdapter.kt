/*
 * Maps MixConfigModel to and from a JSON object with the keys "switch", "report_mix_log" and
 * "config_list". fromJson reads both Int flags through one Int adapter. It reads the list through
 * the adapter Moshi resolves for a List of MixConfigItemModel, so each entry is parsed by Moshi's
 * adapter for that type. The keys it sees are tracked in a mask, which decides between the direct
 * constructor and a cached defaults constructor. toJson emits the keys in the same order and
 * closes the object itself.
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
public class MixConfigModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MixConfigModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("switch", "report_mix_log",
      "config_list")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "switch")

  /**
   * The element adapter comes from moshi, so nested entries follow whatever Moshi has registered
   * for MixConfigItemModel.
   */
  private val listOfMixConfigItemModelAdapter: JsonAdapter<List<MixConfigItemModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MixConfigItemModel::class.java), emptySet(), "configs")

  @Volatile
  private var constructorRef: Constructor<MixConfigModel>? = null

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MixConfigModel").append(')') }

  public override fun fromJson(reader: JsonReader): MixConfigModel {
    // reportMixLog starts from the same JsonHelper.startObject result as switchValue.
    var switchValue: Int? = JsonHelper.startObject(reader, "reader", 0)
    var reportMixLog: Int? = switchValue
    var configs: List<MixConfigItemModel>? = null
    // Bits 1, 2 and 4 follow the options order, and reading all three keys gives -8.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          switchValue = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("switch",
              "switch", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          reportMixLog = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("reportMixLog",
              "report_mix_log", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // An explicit null list throws; only a missing "config_list" gives the empty default.
          configs = listOfMixConfigItemModelAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("configs",
              "config_list", reader)
          mask0 = mask0 and 4.inv()
        }
        else -> Unit
      }
    }

    reader.endObject()
    var result: MixConfigModel
    // Every property was read: use the primary constructor, otherwise the one that fills in defaults
    result = if (mask0 == -8) {
      MixConfigModel(
          switchValue = switchValue!!,
          reportMixLog = reportMixLog!!,
          configs = configs as List<MixConfigItemModel>
      )
    } else {
      // Example: without "config_list", mask0 is -1 and ~1 and ~2 = -4. Bit 4 stays set, so
      // configs takes its emptyList default.
      val localConstructor = constructorRef ?: MixConfigModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it }
      localConstructor.newInstance(
          switchValue,
          reportMixLog,
          configs,
          mask0,
          null
      )
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: MixConfigModel?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("switch")
    // Each call is given the next key's name, so the values for "report_mix_log" and "config_list"
    // follow without a separate writer.name call.
    JsonHelper.writeIntAndName(value_.switchValue,intAdapter,writer, "report_mix_log")
    JsonHelper.writeIntAndName(value_.reportMixLog,intAdapter,writer, "config_list")
    listOfMixConfigItemModelAdapter.toJson(writer, value_.configs)
    writer.endObject()
  }
}
