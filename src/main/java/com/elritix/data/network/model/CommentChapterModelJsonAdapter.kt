/*
 * Reads and writes CommentChapterModel as a JSON object. Keys are resolved by index, and their
 * presence is tracked in a bit mask. Construction goes through the Kotlin defaults constructor, so
 * absent keys get their declared defaults. The constructor is looked up by reflection on the first
 * read and reused afterwards.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommentChapterModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommentChapterModel>() {
    /**
     * Index order matters: chapter_id is 0, book_id is 1 and chapter_title is 2, matching the when
     * branches and the mask bits they clear.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chapter_id",
        "book_id", "chapter_title")

    /**
     * Both id and bookId share this adapter; title uses the String one.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    @Volatile
    private var constructorRef: Constructor<CommentChapterModel>? = null

    override fun fromJson(reader: JsonReader): CommentChapterModel {
        var id: Int? = 0
        var bookId: Int? = 0
        var title: String? = null
        // Bits 0 to 2 start set; after reading only chapter_title, bits 0 and 1 remain and both
        // ids default to 0.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A chapter_id that is present but null throws; only a missing key falls back
                    // to the default zero.
                    id = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "chapter_id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    bookId = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "chapter_title", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // The bits still set in the mask tell the defaults constructor which properties were absent.
        @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
        val localConstructor: Constructor<CommentChapterModel> = this.constructorRef ?:
        CommentChapterModel::class.java.getDeclaredConstructor(
            kotlin.Int::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType,
            kotlin.String::class.java, kotlin.Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Caches the constructor found above so later reads skip the reflective lookup.
                this.constructorRef = it
            }
        // Passes null for the trailing marker argument; mask0 decides for each parameter whether
        // the given value or its default is used.
        return localConstructor.newInstance(id, bookId, title, mask0, null)
    }

    /**
     * Throws on a null value; all three keys are always written, defaults included.
     */
    public override fun toJson(writer: JsonWriter, value: CommentChapterModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("chapter_id")
        intAdapter.toJson(writer, value.id)
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("chapter_title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    public override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter").append('(').append("CommentChapterModel").append(')') }
}
