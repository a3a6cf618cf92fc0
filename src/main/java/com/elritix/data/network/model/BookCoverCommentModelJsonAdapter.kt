/*
 * Converts BookCoverCommentModel to and from a JSON object with the keys "comment_total" and
 * "comment_list", passing each value to a Moshi adapter that is fetched once when the adapter is
 * built. fromJson accepts the keys in any order, skips unknown keys, and rejects an explicit JSON
 * null with an exception. It records each key it reads in a bitmask, and that mask chooses between
 * the plain constructor and the defaults constructor. toJson writes both keys on every call.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.elritix.data.network.model.CommentModel
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION")
class BookCoverCommentModelJsonAdapter(moshi: Moshi) : JsonAdapter<BookCoverCommentModel>() {
  /**
   * The index order here drives the when branches below: 0 is comment_total and 1 is comment_list,
   * so reordering these names means reordering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("comment_total", "comment_list")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "commentTotal")

  private val listOfCommentModelAdapter: JsonAdapter<List<CommentModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CommentModel::class.java),
      emptySet(), "commentList")

  @Volatile
  private var constructorRef: Constructor<BookCoverCommentModel>? = null

  override fun fromJson(reader: JsonReader): BookCoverCommentModel {
    var commentTotal: Int? = 0
    var commentList: List<CommentModel>? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          commentTotal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentTotal",
              "comment_total", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          commentList = listOfCommentModelAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("commentList", "comment_list", reader)
          mask0 = mask0 and 2.inv()
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 has every bit set, and clearing bits 0 and 1 leaves binary ...11100, which is -4. So -4
    // means both keys were read and every local holds a real value.
    if (mask0 == -4) {
      return BookCoverCommentModel(
          commentTotal as Int,
          commentList as List<CommentModel>
      )
    }
    // Missing properties take their defaults through the synthetic constructor.
    val localConstructor: Constructor<BookCoverCommentModel> = this.constructorRef
        ?: BookCoverCommentModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // mask0 fills the synthetic bitmask parameter and null fills the marker. For example, if only
    // comment_total is present, mask0 is -2, bit 1 is still set, and commentList takes its
    // declared default.
    return localConstructor.newInstance(commentTotal, commentList, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: BookCoverCommentModel?) {
    // Null input throws here instead of writing a JSON null, which keeps this adapter strictly
    // non-null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("comment_total")
    intAdapter.toJson(writer, value.commentTotal)
    writer.name("comment_list")
    listOfCommentModelAdapter.toJson(writer, value.commentList)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BookCoverCommentModel)"
}
