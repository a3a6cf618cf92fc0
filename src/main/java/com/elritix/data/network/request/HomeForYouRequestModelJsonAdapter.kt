/*
 * Serializes HomeForYouRequestModel as a JSON object with section, page and remove_bids, and
 * parses it back. Each adapter instance builds its own int adapter and list-of-Integer adapter
 * from Moshi once. Parsing fills one nullable local per key, skips unknown keys and throws on
 * explicit null. It throws again after the object closes if any key never appeared. Writing emits
 * the three keys in a fixed order.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HomeForYouRequestModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeForYouRequestModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("section", "page", "remove_bids")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "section")

    private val listOfIntAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Int::class.javaObjectType
            ), emptySet(), "ids"
        )

    /**
     * The return type is non-null, so every path either returns a model or throws.
     */
    override fun fromJson(reader: JsonReader): HomeForYouRequestModel {
        var section: Int? = null
        var page: Int? = null
        var ids: List<Int>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unknown name: skip it and its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    section = intAdapter.fromJson(reader)
                    if (section == null) throw Util.unexpectedNull("section", "section", reader)
                }
                1 -> {
                    // page reuses the same int adapter as section.
                    page = intAdapter.fromJson(reader)
                    if (page == null) throw Util.unexpectedNull("page", "page", reader)
                }
                2 -> {
                    ids = listOfIntAdapter.fromJson(reader)
                    // The error text names both the Kotlin property ids and the JSON key
                    // remove_bids.
                    if (ids == null) throw Util.unexpectedNull("ids", "remove_bids", reader)
                }
            }
        }
        reader.endObject()
        // Arguments are positional here, so their order must match the constructor: section, page,
        // ids.
        return HomeForYouRequestModel(
            section ?: throw Util.missingProperty("section", "section", reader),
            page ?: throw Util.missingProperty("page", "page", reader),
            ids ?: throw Util.missingProperty("ids", "remove_bids", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: HomeForYouRequestModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("section")
        // each call writes the int, then the next field's name
        intAdapter.toJson(writer, value.section)
        writer.name("page")
        intAdapter.toJson(writer, value.page)
        // The ids list goes under remove_bids, e.g. ids [3, 9] becomes "remove_bids":[3,9].
        writer.name("remove_bids")
        listOfIntAdapter.toJson(writer, value.ids)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HomeForYouRequestModel)"
}
