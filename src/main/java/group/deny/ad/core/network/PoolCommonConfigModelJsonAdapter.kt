/*
 * Reads and writes PoolCommonConfigModel as a JSON object with the single key "cycle_long".
 * fromJson skips every other key and uses one mask bit to record whether "cycle_long" was seen. It
 * then calls the constructor directly, or, when the key was missing, a defaults constructor that
 * is looked up once and cached in constructorRef. toJson writes the one key and its Int value
 * through JsonHelper.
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
public class PoolCommonConfigModelJsonAdapter(moshi: Moshi) : JsonAdapter<PoolCommonConfigModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cycle_long")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "configInterval")

  @Volatile
  private var constructorRef: Constructor<PoolCommonConfigModel>? = null

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PoolCommonConfigModel").append(')') }

  public override fun fromJson(reader: JsonReader): PoolCommonConfigModel {
    var configInterval: Int? = JsonHelper.startObject(reader, "reader", 0)
    // Only bit 1 is used: reading "cycle_long" turns -1 into -2.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for cycle_long throws instead of falling back to 15.
          configInterval = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("configInterval",
              "cycle_long", reader)
          mask0 = mask0 and 1.inv()
        }
        else -> Unit
      }
    }
    reader.endObject()
    var result: PoolCommonConfigModel
    // Every property was read: use the primary constructor, otherwise the one that fills in defaults
    result = if (mask0 == -2) {
      PoolCommonConfigModel(
          configInterval!!
      )
    } else {
      // Example: an empty object leaves mask0 at -1, so the defaults constructor ignores the
      // configInterval passed in and sets 15.
      val localConstructor = constructorRef ?: PoolCommonConfigModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it }
      localConstructor.newInstance(
          configInterval,
          mask0,
          null
      )
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value_: PoolCommonConfigModel?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cycle_long")
    JsonHelper.writeIntAndEnd(value_.configInterval,intAdapter, writer)
  }
}
