/*
 * Reads and writes CommentBookModel as a JSON object. fromJson matches keys by index against a
 * fixed options table, keeps each value in a local and records in a bit mask which keys arrived.
 * It then builds the object through the Kotlin defaults constructor, so missing fields take their
 * declared defaults. toJson writes all six keys in a fixed order. The constructor is found by
 * reflection once and cached for later reads.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommentBookModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommentBookModel>() {
    /**
     * The order fixes the indexes selectName returns, from book_id at 0 through book_cover at 5;
     * the when branches and the mask bits below depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id",
        "book_name", "book_status", "class_name", "book_words", "book_cover")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bookId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "bookName")

    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter(ImageModel::class.java, emptySet(), "cover")

    /**
     * Volatile so a cached constructor is visible across threads; two first calls at once may both
     * look it up, and the later write replaces the earlier one.
     */
    @Volatile
    private var constructorRef: Constructor<CommentBookModel>? = null

    override fun fromJson(reader: JsonReader): CommentBookModel {
        var bookId: Int? = 0
        // Null here is only a placeholder: if book_name never arrives, its bit stays set and the
        // constructor substitutes the empty string.
        var bookName: String? = null
        var bookStatus: Int? = 0
        var className: String? = null
        var bookWords: Int? = 0
        var cover: ImageModel? = null
        // All bits set means every property is absent; each key read clears its own bit, from bit
        // 0 for book_id through bit 5 for book_cover.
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
                    // A JSON null for a non-null field throws instead of using the default, which
                    // applies only when the key is missing.
                    bookId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId", "book_id",
                        reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    bookName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("bookName", "book_name", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    bookStatus = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("bookStatus", "book_status", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    className = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("className", "class_name", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    bookWords = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("bookWords", "book_words", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // An explicit null is accepted here and still clears the bit, which yields the
                    // same null as the default.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // The bits still set in the mask tell the defaults constructor which properties were absent.
        @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
        val localConstructor: Constructor<CommentBookModel> = this.constructorRef ?:
        CommentBookModel::class.java.getDeclaredConstructor(
            kotlin.Int::class.javaPrimitiveType, kotlin.String::class.java,
            kotlin.Int::class.javaPrimitiveType, kotlin.String::class.java,
            kotlin.Int::class.javaPrimitiveType, ImageModel::class.java,
            kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        // Example: with only book_id and book_cover present, bits 1 to 4 stay set, so name,
        // status, class name and word count take their defaults.
        return localConstructor.newInstance(bookId, bookName, bookStatus, className,
                bookWords, cover, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value: CommentBookModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("book_status")
        intAdapter.toJson(writer, value.bookStatus)
        writer.name("class_name")
        stringAdapter.toJson(writer, value.className)
        writer.name("book_words")
        intAdapter.toJson(writer, value.bookWords)
        writer.name("book_cover")
        nullableImageModelAdapter.toJson(writer, value.cover)
        writer.endObject()
    }

    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter").append('(').append("CommentBookModel").append(')') }
}
