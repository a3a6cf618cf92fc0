/*
 * Reads and writes ErrorModel as a JSON object with keys "code" and "desc", and skips any other
 * key when reading. fromJson notes in a bit mask which keys it saw. If both keys were present, it
 * calls the primary constructor. Otherwise it passes the mask to the data class's defaults-aware
 * constructor, so the missing fields take their declared defaults. That constructor is found by
 * reflection once and then cached.
 */
package com.elritix.common.exception

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

/**
 * {@link JsonAdapter} for {@link ErrorModel}.
 */
class ErrorModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ErrorModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "desc")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "desc")

  @Volatile
  private var constructorRef: Constructor<ErrorModel>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ErrorModel").append(')')
    }

  override fun fromJson(reader: JsonReader): ErrorModel {
    var code: Int? = 0
    var desc: String? = null
    // Bit 0 stands for code and bit 1 for desc, and a set bit means the key is absent. With both
    // keys present the mask is -1 & ~1 & ~2 = -4. With only code present it is -2, so desc gets
    // its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          code = intAdapter.fromJson(reader)
          // An explicit JSON null is an error, not a request for the default.
          if (code == null) {
            throw JsonUtil.unexpectedNull("code", "code", reader)
          }

          mask0 = mask0 and 1.inv()
        }
        1 -> {
          desc = stringAdapter.fromJson(reader)
          if (desc == null) {
            throw JsonUtil.unexpectedNull("desc", "desc", reader)
          }

          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    return if (mask0 == -4) {
      ErrorModel(
          code = code!!,
          desc = desc!!
      )
    } else {
      // Concurrent first calls may each look up the constructor, and each one stores the same
      // result.
      val localConstructor = this.constructorRef ?:
          ErrorModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          code,
          desc,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ErrorModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.name("desc")
    stringAdapter.toJson(writer, value.desc)
    writer.endObject()
  }
}
