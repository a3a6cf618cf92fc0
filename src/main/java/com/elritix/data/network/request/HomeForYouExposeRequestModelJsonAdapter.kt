package com.elritix.data.network.request

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonerrors.JsonErrors
import jsonwriting.IntFieldWriter

class HomeForYouExposeRequestModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeForYouExposeRequestModel>() {

    /**
     * The order here fixes the indexes 0 and 1 matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("section", "show_list")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "section")

    /**
     * Moshi looks up the adapter for HomeForYouExposeBookModel and uses it for each list entry.
     */
    private val listOfHomeForYouExposeBookModelAdapter: JsonAdapter<List<HomeForYouExposeBookModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            HomeForYouExposeBookModel::class.java), emptySet(), "books")

    /**
     * Both fields are required: a JSON null throws at once, and an absent key throws after the
     * loop.
     */
    override fun fromJson(reader: JsonReader): HomeForYouExposeRequestModel? {
        var section: Int? = null
        var books: List<HomeForYouExposeBookModel>? = null

        reader.b()
        while (reader.p()) {
            when (reader.U(options)) {
                // unknown name: skip it and its value
                -1 -> {
                    reader.d0()
                    reader.f0()
                }
                0 -> {
                    section = intAdapter.fromJson(reader)
                    if (section == null) throw JsonErrors.unexpectedNull("section",
                        "section", reader)
                }
                1 -> {
                    books = listOfHomeForYouExposeBookModelAdapter.fromJson(reader)
                    if (books == null) throw JsonErrors.unexpectedNull("books",
                        "show_list", reader)
                }
            }
        }
        reader.n()
        return HomeForYouExposeRequestModel(
            section = section ?: throw JsonErrors.missingProperty("section", "section",
                reader),
            books = books ?: throw JsonErrors.missingProperty("books", "show_list",
                reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null; wrap with nullSafe() to allow null.
     */
    override fun toJson(writer: JsonWriter, value: HomeForYouExposeRequestModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.b()
        writer.n("section")
        // writes the int, then the next field's name
        IntFieldWriter.writeIntThenName(value.section, intAdapter, writer, "show_list")
        // The show_list name was already written by the call above, so only the list goes here.
        listOfHomeForYouExposeBookModelAdapter.toJson(writer, value.books)
        writer.e()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HomeForYouExposeRequestModel)"
}
