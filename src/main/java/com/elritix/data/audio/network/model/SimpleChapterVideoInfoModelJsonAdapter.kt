/*
 * Reads and writes SimpleChapterVideoInfoModel as a JSON object whose keys are video_id, book_id,
 * chapter_id and video_cover. fromJson walks the object once and matches each name to an index in
 * options. It clears one bit of mask0 for each key it finds. When all four keys were seen, it
 * calls the primary constructor directly. Otherwise it calls a reflective default-arguments
 * constructor, looked up once and cached in constructorRef for later calls. toJson writes all four
 * fields every time, in a fixed order.
 */
package com.elritix.data.audio.network.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

internal class SimpleChapterVideoInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<SimpleChapterVideoInfoModel>() {

  /**
   * The order of these names fixes the indices that selectName returns (video_id 0, book_id 1,
   * chapter_id 2, video_cover 3). Reordering them without changing the when branches to match
   * would put values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("video_id", "book_id",
      "chapter_id", "video_cover")

  @Volatile
  private var constructorRef: Constructor<SimpleChapterVideoInfoModel>? = null

  /**
   * One Int adapter is shared by videoId, bookId and chapterId.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "videoId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "videoCover")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SimpleChapterVideoInfoModel").append(')') }

  override fun fromJson(reader: JsonReader): SimpleChapterVideoInfoModel {
    // These starting values are placeholders. When a key is absent, its bit stays set in mask0,
    // and the default-arguments constructor uses the property's declared default instead of the
    // placeholder.
    var videoId: Int? = 0
    var bookId: Int? = 0
    var chapterId: Int? = 0
    var videoCover: String? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key that is present but holds JSON null throws here instead of falling back to the
          // default. Only a key that is absent gets the default.
          videoId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoId",
              "video_id", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          bookId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId",
              "book_id", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          chapterId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapterId",
              "chapter_id", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          videoCover = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoCover",
              "video_cover", reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Starting from -1, clearing bits 1, 2, 4 and 8 leaves -16. Any other value means at least one
    // key was missing. For example, if only video_id and book_id arrived, mask0 is -1 & ~1 & ~2 =
    // -4, so the else branch runs.
    if (mask0 == -16) {
      // All properties were present, so the primary constructor can be used.
      return SimpleChapterVideoInfoModel(
          videoId = videoId as Int,
          bookId = bookId as Int,
          chapterId = chapterId as Int,
          videoCover = videoCover as String
      )
    } else {
      // Missing properties take their defaults through the synthetic constructor.
      val localConstructor: Constructor<SimpleChapterVideoInfoModel> = this.constructorRef
          ?: SimpleChapterVideoInfoModel::class.java.getDeclaredConstructor(
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The arguments follow the constructor's parameter list: the four values, then mask0 so the
      // constructor knows which parameters to default, then null in the DefaultConstructorMarker
      // slot.
      return localConstructor.newInstance(videoId, bookId, chapterId, videoCover, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: SimpleChapterVideoInfoModel?) {
    // A null model is rejected outright. The caller must wrap the adapter in nullSafe() to write
    // null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("video_id")
    intAdapter.toJson(writer, value.videoId)
    writer.name("book_id")
    intAdapter.toJson(writer, value.bookId)
    writer.name("chapter_id")
    intAdapter.toJson(writer, value.chapterId)
    writer.name("video_cover")
    stringAdapter.toJson(writer, value.videoCover)
    writer.endObject()
  }
}
