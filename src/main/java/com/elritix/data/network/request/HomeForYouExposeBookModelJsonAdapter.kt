package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonerrors.JsonErrors
import jsonwriting.IntFieldWriter

class HomeForYouExposeBookModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeForYouExposeBookModel>() {

    /**
     * The order here fixes the indexes 0, 1 and 2 matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id",
        "subclass_id", "rec_type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bookId")

    /**
     * One adapter serves both subclass_id and rec_type, since both are Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "subclassId")

    /**
     * Fields may come in any order. A null value throws at once and an absent field throws after
     * the loop, so no field is ever left unset.
     */
    override fun fromJson(reader: JsonReader): HomeForYouExposeBookModel? {
        var bookId: String? = null
        var subclassId: Int? = null
        var recType: Int? = null

        reader.b()
        while (reader.p()) {
            when (reader.U(options)) {
                // unknown name: skip it and its value
                -1 -> {
                    reader.d0()
                    reader.f0()
                }
                0 -> {
                    bookId = stringAdapter.fromJson(reader)
                    if (bookId == null) throw JsonErrors.unexpectedNull("bookId", "book_id",
                        reader)
                }
                1 -> {
                    subclassId = intAdapter.fromJson(reader)
                    if (subclassId == null) throw JsonErrors.unexpectedNull("subclassId",
                        "subclass_id", reader)
                }
                2 -> {
                    recType = intAdapter.fromJson(reader)
                    if (recType == null) throw JsonErrors.unexpectedNull("recType",
                        "rec_type", reader)
                }
            }
        }
        reader.n()
        return HomeForYouExposeBookModel(
            bookId = bookId ?: throw JsonErrors.missingProperty("bookId", "book_id",
                reader),
            subclassId = subclassId ?: throw JsonErrors.missingProperty("subclassId",
                "subclass_id", reader),
            recType = recType ?: throw JsonErrors.missingProperty("recType", "rec_type",
                reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null; wrap with nullSafe() to allow null.
     */
    override fun toJson(writer: JsonWriter, value: HomeForYouExposeBookModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.b()
        writer.n("book_id")
        stringAdapter.toJson(writer, value.bookId)
        writer.n("subclass_id")
        // writes the int, then the next field's name
        IntFieldWriter.writeIntThenName(value.subclassId, intAdapter, writer, "rec_type")
        // The rec_type name was already written by the call above, so this passes only the value.
        IntFieldWriter.writeInt(value.recType, intAdapter, writer)
    }

    override fun toString(): String = "GeneratedJsonAdapter(HomeForYouExposeBookModel)"
}
