/*
 * Converts a SearchPaginationModel<T> to and from a JSON object with the keys data, total,
 * next_offset, all_total, class_list and tag_list, using one delegate adapter per field type. The
 * element type T comes from the single entry of types. fromJson reads the keys in any order and
 * skips unknown ones. It clears one bit of mask0 for each field it sees, then builds the model
 * with the primary constructor when all six were seen, or with the default-arguments constructor
 * otherwise. toJson writes the six keys in the order of options.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

/**
 * types must hold exactly one Type, the argument for T. Any other count fails here, before the
 * property initializers below read types[0], because initializers run in declaration order after
 * this block.
 */
class SearchPaginationModelJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<SearchPaginationModel<T>>() {
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * selectName returns the index of the matched key in this list, so the when branches 0 to 5
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "total", "next_offset", "all_total", "class_list",
            "tag_list")

    private val listOfTNullableAnyAdapter: JsonAdapter<List<T>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            types[0]), emptySet<Annotation>(), "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet<Annotation>(), "total")

    /**
     * The boxed Int type lets a JSON null read as null; next_offset and all_total share this
     * adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet<Annotation>(),
            "next")

    private val listOfClassItemModelAdapter: JsonAdapter<List<ClassItemModel>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            ClassItemModel::class.java), emptySet<Annotation>(), "classList")

    private val listOfSearchTagItemModelAdapter: JsonAdapter<List<SearchTagItemModel>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            SearchTagItemModel::class.java), emptySet<Annotation>(), "tagList")

    /**
     * The default-arguments constructor is looked up on the first object that lacks a field and
     * then reused. Volatile makes the stored reference visible to other threads, and a race at
     * worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SearchPaginationModel<T>>? = null

    override fun fromJson(reader: JsonReader): SearchPaginationModel<T> {
        // total starts at 0 rather than null so that the primitive Int slot of the reflective
        // constructor gets a value when the key is absent; its cleared mask bit stays set, so the
        // model's default is used instead.
        var total: Int? = 0
        reader.beginObject()

        var data: List<T>? = null
        var nextOffset: Int? = null
        var allTotal: Int? = null
        var classList: List<ClassItemModel>? = null
        var tagList: List<SearchTagItemModel>? = null
        // A set bit i means the field at options index i was not seen. With all six seen, -1 with
        // its low six bits cleared is -64.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected for this field, as for total, class_list
                    // and tag_list, while next_offset and all_total accept null.
                    data = listOfTNullableAnyAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("data_", "data",
                            reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    total = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("total", "total",
                            reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    nextOffset = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    allTotal = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    classList = listOfClassItemModelAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("classList", "class_list",
                            reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    tagList = listOfSearchTagItemModelAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("tagList", "tag_list",
                            reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // All six properties were read, so the primary constructor can be used directly.
        return if (mask0 == -64) {
            SearchPaginationModel(
                    data as List<T>,
                    total as Int,
                    nextOffset,
                    allTotal,
                    classList as List<ClassItemModel>,
                    tagList as List<SearchTagItemModel>
                    )
        } else {
            // Example: a JSON object with only data and total gives -1 and not 1 and not 2 = -4,
            // so this path runs. The constructor gets the mask and a null marker, and fills the
            // fields whose bits are still set from the model's defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
                    (SearchPaginationModel::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaObjectType, Int::class.javaObjectType, List::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<SearchPaginationModel<T>>)
                    .also { constructorRef = it }
            localConstructor.newInstance(
                    data,
                    total,
                    nextOffset,
                    allTotal,
                    classList,
                    tagList,
                    mask0,
                    null
                    )
        }
    }

    /**
     * A null model is refused, so writing a nullable value needs nullSafe(); the non-null model is
     * written field by field through the same delegates used for reading.
     */
    override fun toJson(writer: JsonWriter, value_: SearchPaginationModel<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        }
        writer.beginObject()
        writer.name("data")
        listOfTNullableAnyAdapter.toJson(writer, value_.data)

        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("next_offset")

        nullableIntAdapter.toJson(writer, value_.nextOffset)

        writer.name("all_total")
        nullableIntAdapter.toJson(writer, value_.allTotal)

        writer.name("class_list")
        listOfClassItemModelAdapter.toJson(writer, value_.classList)

        writer.name("tag_list")
        listOfSearchTagItemModelAdapter.toJson(writer, value_.tagList)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchPaginationModel)"
    }
}
