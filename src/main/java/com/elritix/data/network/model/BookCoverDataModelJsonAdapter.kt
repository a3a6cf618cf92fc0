/*
 * Reads and writes BookCoverDataModel as a JSON object with the keys "comment", "ai_tag" and
 * "score_uv". The two nested objects are handled by their own Moshi adapters, and the count is
 * handled by an Int adapter. fromJson clears one mask bit per key it reads and ignores unknown
 * keys. When all three keys are present it calls the plain constructor. Otherwise it calls the
 * reflective defaults constructor so the missing properties keep their declared defaults. toJson
 * always writes all three keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION")
class BookCoverDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookCoverDataModel>() {
  /**
   * Option indices 0, 1 and 2 must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("comment", "ai_tag", "score_uv")

  private val bookCoverCommentModelAdapter: JsonAdapter<BookCoverCommentModel> =
      moshi.adapter(BookCoverCommentModel::class.java, emptySet(), "comment")

  private val bookCoverAiTagModelAdapter: JsonAdapter<BookCoverAiTagModel> =
      moshi.adapter(BookCoverAiTagModel::class.java, emptySet(), "aiTagData")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "scoreUserCount")

  @Volatile
  private var constructorRef: Constructor<BookCoverDataModel>? = null

  override fun fromJson(reader: JsonReader): BookCoverDataModel {
    // The nulls and zero are placeholders. Any property whose bit is still set is replaced by its
    // default inside the constructor.
    var comment: BookCoverCommentModel? = null
    var aiTagData: BookCoverAiTagModel? = null
    var scoreUserCount: Int? = 0
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          comment = bookCoverCommentModelAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("comment", "comment", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          aiTagData = bookCoverAiTagModelAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("aiTagData", "ai_tag", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          scoreUserCount = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("scoreUserCount", "score_uv", reader)
          mask0 = mask0 and 4.inv()
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0, 1 and 2 of -1 gives binary ...11000, which is -8. That value means every
    // key was present, so the casts cannot fail.
    if (mask0 == -8) {
      return BookCoverDataModel(
          comment as BookCoverCommentModel,
          aiTagData as BookCoverAiTagModel,
          scoreUserCount as Int
      )
    }
    // Missing properties take their defaults through the synthetic constructor.
    val localConstructor: Constructor<BookCoverDataModel> = this.constructorRef
        ?: BookCoverDataModel::class.java.getDeclaredConstructor(BookCoverCommentModel::class.java,
            BookCoverAiTagModel::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // For example, JSON holding only score_uv gives -1 and 4.inv() = -5. Bits 0 and 1 stay set, so
    // comment and aiTagData get fresh default objects while scoreUserCount keeps the parsed value.
    return localConstructor.newInstance(comment, aiTagData, scoreUserCount, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: BookCoverDataModel?) {
    // This rejects null values, so nullable output needs the nullSafe wrapper named in the
    // message.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("comment")
    bookCoverCommentModelAdapter.toJson(writer, value.comment)
    writer.name("ai_tag")
    bookCoverAiTagModelAdapter.toJson(writer, value.aiTagData)
    writer.name("score_uv")
    intAdapter.toJson(writer, value.scoreUserCount)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BookCoverDataModel)"
}
