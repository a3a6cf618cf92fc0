/*
 * Converts HomeForYouExposeRequestModel to and from JSON with keys section and show_list. The list
 * adapter is resolved from Moshi for a List of HomeForYouExposeBookModel, so each element goes
 * through whatever adapter Moshi supplies for that type. Reading skips unknown keys, rejects nulls
 * and requires both keys. Writing emits section, then show_list.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HomeForYouExposeRequestModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeForYouExposeRequestModel>() {

    /**
     * Index 0 maps to section and 1 to show_list in the when inside fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("section", "show_list")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "section")

    /**
     * The property is named books in Kotlin but show_list on the wire, and the error messages
     * below cite both names.
     */
    private val listOfHomeForYouExposeBookModelAdapter: JsonAdapter<List<HomeForYouExposeBookModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            HomeForYouExposeBookModel::class.java), emptySet(), "books")

    override fun fromJson(reader: JsonReader): HomeForYouExposeRequestModel? {
        var section: Int? = null
        var books: List<HomeForYouExposeBookModel>? = null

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
                    if (section == null) throw Util.unexpectedNull("section",
                        "section", reader)
                }
                1 -> {
                    // The whole array is decoded in one call, e.g. [] yields an empty list, which
                    // is accepted.
                    books = listOfHomeForYouExposeBookModelAdapter.fromJson(reader)
                    if (books == null) throw Util.unexpectedNull("books",
                        "show_list", reader)
                }
            }
        }
        reader.endObject()
        // A missing key throws, e.g. {"section":1} fails on show_list.
        return HomeForYouExposeRequestModel(
            section = section ?: throw Util.missingProperty("section", "section",
                reader),
            books = books ?: throw Util.missingProperty("books", "show_list",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: HomeForYouExposeRequestModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Output order is fixed: {"section":n,"show_list":[...]}.
        writer.beginObject()
        writer.name("section")
        // writes the int, then the next field's name
        intAdapter.toJson(writer, value.section)
        writer.name("show_list")
        listOfHomeForYouExposeBookModelAdapter.toJson(writer, value.books)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HomeForYouExposeRequestModel)"
}
