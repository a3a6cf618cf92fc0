/*
 * Reads and writes ClassItemModel as a JSON object with the required keys "class_id" and
 * "class_name", skipping any other key. fromJson collects both values while scanning and fails if
 * either never appeared. toJson always writes the two names in that order.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [ClassItemModel].
 */
class ClassItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<ClassItemModel>() {
  /**
   * selectName returns the index in this list, so cases 0 and 1 below must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("class_id", "class_name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "classId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "className")

  override fun fromJson(reader: JsonReader): ClassItemModel {
    var classId: Int? = null
    var className: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected at once instead of being treated as missing.
          classId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("classId",
              "class_id", reader)
        }
        1 -> {
          className = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("className",
              "class_name", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key is reported only here, after the whole object is consumed; for example
    // {"class_name":"Fantasy"} fails on class_id. A repeated key keeps its last value.
    return ClassItemModel(
        classId = classId ?: throw Util.missingProperty("classId", "class_id", reader),
        className = className ?: throw Util.missingProperty("className", "class_name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ClassItemModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("class_id")
    // Writes the id and then the name of the next field.
    intAdapter.toJson(writer, value_.classId)
    writer.name("class_name")
    stringAdapter.toJson(writer, value_.className)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ClassItemModel)"
}
