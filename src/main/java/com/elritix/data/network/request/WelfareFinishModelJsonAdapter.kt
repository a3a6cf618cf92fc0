/*
 * Turns a JSON object with an optional "ids" array into a WelfareFinishModel and back. fromJson
 * records in a bitmask whether "ids" was seen. It then builds the model through the plain
 * constructor or through Kotlin's default-argument constructor, which is found by reflection once
 * and cached.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WelfareFinishModelJsonAdapter(moshi: Moshi) : JsonAdapter<WelfareFinishModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ids")

  private val nullableIntArrayAdapter: JsonAdapter<IntArray?> = moshi.adapter(IntArray::class.java,
      emptySet(), "ids")

  @Volatile
  private var constructorRef: Constructor<WelfareFinishModel>? = null

  override fun fromJson(reader: JsonReader): WelfareFinishModel? {
    reader.beginObject()
    var ids: IntArray? = null
    // Bit 0 stays set while "ids" is absent, and Kotlin's default-argument constructor reads a set
    // bit as "use the default value".
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ids = nullableIntArrayAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"ids":[1,2]} clears bit 0, giving -2, so the plain constructor runs; {} leaves -1
    // and falls through to the reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      return WelfareFinishModel(ids = ids)
    }
    // The lookup is kept in the volatile field, so two threads racing here only repeat it.
    val localConstructorRef = constructorRef
        ?: WelfareFinishModel::class.java.getDeclaredConstructor(IntArray::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
        }
    return localConstructorRef.newInstance(ids, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: WelfareFinishModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ids")
    nullableIntArrayAdapter.toJson(writer, value_.ids)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(WelfareFinishModel)"
}
