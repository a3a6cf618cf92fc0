/*
 * Converts HomeFilterRecommendRequestModel to and from a JSON object keyed section, filter_id and
 * remove_bids. The three field adapters are taken from the Moshi instance once, at construction,
 * and both directions reuse them. Reading walks the object key by key and matches each name
 * against a fixed option table. It rejects explicit nulls, and once the object closes it fails on
 * any key never seen. Writing emits the keys in a fixed order and refuses a null model.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HomeFilterRecommendRequestModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeFilterRecommendRequestModel>() {

    /**
     * Index order here must match the when branches in fromJson: 0 is section, 1 is filter_id, 2
     * is remove_bids.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("section", "filter_id", "remove_bids")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "section")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "filterId")

    /**
     * The element type is the boxed Integer, since a Java List type parameter cannot be primitive.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Int::class.javaObjectType
            ), emptySet(), "removeBids"
        )

    override fun fromJson(reader: JsonReader): HomeFilterRecommendRequestModel? {
        // Locals stay null until their key is read, so a null after the loop means the key was
        // absent.
        var section: Int? = null
        var filterId: String? = null
        var removeBids: List<Int>? = null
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
                    // A JSON null for a non-null property fails at once, e.g. {"section": null}
                    // throws here instead of falling back to a default.
                    if (section == null) throw Util.unexpectedNull(
                        "section",
                        "section",
                        reader
                    )
                }
                1 -> {
                    filterId = stringAdapter.fromJson(reader)
                    if (filterId == null) throw Util.unexpectedNull(
                        "filterId",
                        "filter_id",
                        reader
                    )
                }
                2 -> {
                    removeBids = listOfIntAdapter.fromJson(reader)
                    if (removeBids == null) throw Util.unexpectedNull(
                        "removeBids",
                        "remove_bids",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // Duplicate keys do not fail; the last value read wins, because each branch simply
        // overwrites its local.
        return HomeFilterRecommendRequestModel(
            section = section ?: throw Util.missingProperty("section", "section",
                reader),
            filterId = filterId ?: throw Util.missingProperty("filterId", "filter_id",
                reader),
            removeBids = removeBids ?: throw Util.missingProperty("removeBids", "remove_bids",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: HomeFilterRecommendRequestModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("section")
        // writes the int, then the next field's name
        intAdapter.toJson(writer, value.section)
        writer.name("filter_id")
        stringAdapter.toJson(writer, value.filterId)
        writer.name("remove_bids")
        listOfIntAdapter.toJson(writer, value.removeBids)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HomeFilterRecommendRequestModel)"
}
