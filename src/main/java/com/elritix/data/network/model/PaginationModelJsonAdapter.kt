/*
 * Maps a JSON object with the keys "data", "total" and "next" to and from PaginationModel<T>. The
 * list type for "data" is built from the first entry of the types array passed to the constructor.
 * fromJson keeps each recognized key in a local and skips any other key. It then copies the values
 * onto a PaginationModel made with no arguments, so a missing key keeps that object's default
 * value. toJson writes all three keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Generated JSON adapter for [PaginationModel].
 */
class PaginationModelJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<PaginationModel<T>>() {

    /**
     * selectName returns 0, 1 or 2 for these names in this order, and fromJson's branches depend
     * on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "total", "next")
    /**
     * types[0] is the element type, so types must have at least one entry; for T = String this
     * adapter reads List<String>.
     */
    private val listOfTNullableAnyAdapter: JsonAdapter<List<T>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, types[0]),
        emptySet(),
        "data"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")
    /**
     * The boxed Integer class lets this adapter carry a JSON null for "next" instead of failing on
     * it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "next")

    override fun fromJson(reader: JsonReader): PaginationModel<T> {
        var dataValue: List<T>? = null
        var total: Int? = null
        var nextValue: Int? = null
        // Marks that "next" was present, so an explicit null overrides the default while an absent
        // key keeps it.
        var next = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dataValue = listOfTNullableAnyAdapter.fromJson(reader)
                    // An explicit null "data" throws; an absent "data" leaves dataValue null and
                    // falls back to the default later.
                    if (dataValue == null) {
                        throw JsonDataException(
                            "Non-null value 'data' was null at ${reader.path}"
                        )
                    }
                }
                1 -> {
                    total = intAdapter.fromJson(reader)
                    if (total == null) {
                        throw JsonDataException(
                            "Non-null value 'total' was null at ${reader.path}"
                        )
                    }
                }
                2 -> {
                    nextValue = nullableIntAdapter.fromJson(reader)
                    next = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localData = dataValue
        val localTotal = total
        // This requires PaginationModel to be constructible with no arguments, since its defaults
        // fill any key the JSON left out.
        val default = PaginationModel<T>()
        // For example, {"data":[],"next":null} keeps the default total, takes the empty list and
        // sets next to null.
        return default.copy(
            data = localData ?: default.data,
            total = localTotal ?: default.total,
            next = if (next) nextValue else default.next
        )
    }

    override fun toJson(writer: JsonWriter, value: PaginationModel<T>?) {
        if (value == null) {
            // The adapter never writes a top-level null, so callers that need one must wrap it
            // with nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfTNullableAnyAdapter.toJson(writer, value.data)
        writer.name("total")
        intAdapter.toJson(writer, value.total)
        writer.name("next")
        nullableIntAdapter.toJson(writer, value.next)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaginationModel)"
}
