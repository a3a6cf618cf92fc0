/*
 * Converts between HomeFilterRecommendModel and JSON objects with the keys pos_id, list and
 * filter_list. Field adapters come from the Moshi instance once, at construction. fromJson walks
 * the object and records in a bit mask which keys it saw. It then calls the primary constructor
 * when all keys were seen, or else a reflectively found and cached defaults constructor. toJson
 * writes all three keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [HomeFilterRecommendModel]
 */
@Suppress(
    "ClassName",
    "MayBeConstant",
    "LocalVariableName",
    "REDUNDANT_PROJECTION",
    "DEPRECATION",
    "SpreadOperator",
    "RedundantExplicitType",
    "LocalVariableName",
    "RedundantVisibilityModifier"
)
class HomeFilterRecommendModelJsonAdapter(moshi: Moshi) : JsonAdapter<HomeFilterRecommendModel>() {
  /**
   * The index of each name here is the value selectName returns below, so this order must match
   * the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pos_id",
      "list", "filter_list")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "posId")

  private val nullableListOfBookModelAdapter: JsonAdapter<List<BookModel>?> =
      moshi.adapter<List<BookModel>?>(Types.newParameterizedType(List::class.java,
      BookModel::class.java), emptySet(), "books")

  private val nullableListOfHomeRecommendFilterModelAdapter: JsonAdapter<List<HomeRecommendFilterModel>?> =
      moshi.adapter<List<HomeRecommendFilterModel>?>(Types.newParameterizedType(List::class.java,
      HomeRecommendFilterModel::class.java), emptySet(), "filters")

  /**
   * Caches the reflective defaults constructor, and concurrent first calls may each look it up and
   * store their result.
   */
  @Volatile
  private var constructorRef: Constructor<HomeFilterRecommendModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(HomeFilterRecommendModel)"

  override fun fromJson(reader: JsonReader): HomeFilterRecommendModel {
    // This starting value is not used as a default: if pos_id is absent, its mask bit stays set
    // and the constructor substitutes its own default.
    var posId: Int? = 0
    reader.beginObject()

    var books: List<BookModel>? = null
    var filters: List<HomeRecommendFilterModel>? = null

    // All bits start set, and each key read clears its bit: 1 for pos_id, 2 for list, 4 for
    // filter_list.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for pos_id throws here because posId is a non-null Int.
          posId = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("posId", "pos_id", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // An explicit JSON null still clears the bit, so the model keeps null rather than the
          // empty-list default.
          books = nullableListOfBookModelAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          filters = nullableListOfHomeRecommendFilterModelAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
      }
    }
    reader.endObject()
    // -1 with bits 1, 2 and 4 cleared equals -8, which means all three keys were read.
    if (mask0 == -8L.toInt()) {
      // All parameters with defaults are present.
      return HomeFilterRecommendModel(
          posId = posId!!,
          books = books,
          filters = filters
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<HomeFilterRecommendModel> =
          this.constructorRef ?: HomeFilterRecommendModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // Set mask bits tell the constructor which arguments to replace with defaults; for example,
      // reading only pos_id leaves mask -2, so books and filters become empty lists. The trailing
      // null fills the marker parameter.
      return localConstructor.newInstance(
          posId,
          books,
          filters,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: HomeFilterRecommendModel?) {
    if (value_ == null) {
      // Null models are rejected instead of being written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All three keys are written every time, in a fixed order, and null lists are still passed to
    // their adapters.
    writer.name("pos_id")
    this.intAdapter.toJson(writer, value_.posId)
    writer.name("list")
    this.nullableListOfBookModelAdapter.toJson(writer, value_.books)
    writer.name("filter_list")
    this.nullableListOfHomeRecommendFilterModelAdapter.toJson(writer, value_.filters)
    writer.endObject()
  }
}
