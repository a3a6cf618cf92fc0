/*
 * Reads and writes AiTagBookListModel as a JSON object with a single "list" key, passing each
 * element to a Moshi adapter for List<AiTagBookModel>. fromJson walks the object's names and
 * records in a bitmask whether "list" arrived. If it did, fromJson calls the constructor directly;
 * if not, it reaches Kotlin's default-argument constructor by reflection so the empty-list default
 * applies. toJson always writes the list under "list".
 */
package com.elritix.data.network.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class AiTagBookListModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AiTagBookListModel>() {
    @Volatile
    private var constructorRef: Constructor<AiTagBookListModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("list")

    private val listOfAiTagBookModelAdapter: JsonAdapter<List<AiTagBookModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            AiTagBookModel::class.java), emptySet(), "bookList")

    public override fun fromJson(reader: JsonReader): AiTagBookListModel {
        var bookList: List<AiTagBookModel>? = null
        // A cleared bit marks a parameter read from JSON; set bits fall back to the constructor defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bookList = listOfAiTagBookModelAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("bookList", "list", reader)
                    mask = mask and 0x1.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }}
        }
        reader.endObject()
        // Clearing bit 0 from -1 gives -2, so this holds only when "list" was read; otherwise the
        // default has to come from the constructor.
        if (mask == -2) {
            return AiTagBookListModel(
                bookList = bookList as List<AiTagBookModel>,
            )
        }
        val localConstructor: Constructor<AiTagBookListModel> = this.constructorRef
            ?: AiTagBookListModel::class.java.getDeclaredConstructor(List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        // The mask tells the constructor which parameters take their defaults, and the trailing
        // null fills the marker slot.
        return localConstructor.newInstance(bookList, mask, null)
    }

    public override fun toJson(writer: JsonWriter, value_: AiTagBookListModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfAiTagBookModelAdapter.toJson(writer, value_.bookList)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(AiTagBookListModel)"}
