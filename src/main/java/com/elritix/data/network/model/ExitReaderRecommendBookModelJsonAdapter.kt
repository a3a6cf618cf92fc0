/*
 * Reads and writes ExitReaderRecommendBookModel as a JSON object with eleven snake_case keys,
 * using Moshi. fromJson walks the object once, stores each recognised value in a local, and clears
 * that key's bit in an Int mask. The mask then decides between the ordinary constructor and the
 * reflective default-argument constructor, which is kept in constructorRef after the first lookup.
 * Shared Int, String and nullable ImageModel adapters are built once and reused for every property
 * of their type. toJson writes all eleven keys in declaration order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elritix.data.network.model.ImageModel
import java.lang.reflect.Constructor

class ExitReaderRecommendBookModelJsonAdapter(moshi: Moshi) : JsonAdapter<ExitReaderRecommendBookModel>() {

    // Cached synthetic constructor that applies default values for absent properties
    @Volatile
    private var constructorRef: Constructor<ExitReaderRecommendBookModel>? = null

    /**
     * Index n here matches when branch n and mask bit 1 shl n; the eleven names use bits 0x1
     * through 0x400.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "book_name", "subclass_name", "book_status", "book_words", "book_tags", "total_pv", "source_total_pv", "chapter1_content", "book_cover", "book_intro")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "bookName")

    /**
     * This is the only adapter whose result is not null-checked, because cover is the one nullable
     * property.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter<ImageModel?>(ImageModel::class.java, emptySet(), "cover")

    override fun fromJson(reader: JsonReader): ExitReaderRecommendBookModel {
        // These starting values are placeholders: status starts at 0 here, but if book_status is
        // absent its bit stays set, so the constructor supplies the declared default of 1 instead.
        var id: Int? = 0
        var bookName: String? = null
        var subclass: String? = null
        var status: Int? = 0
        var words: Int? = 0
        var tags: String? = null
        var totalPv: String? = null
        var sourceTotalPv: Int? = 0
        var content: String? = null
        var cover: ImageModel? = null
        var bookIntro: String? = null
        // Each property read clears its bit; remaining set bits mark properties that take their defaults
        var mask0 = -1
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any non-nullable property throws an exception naming the
                    // property and the key, instead of using the default.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "book_id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    bookName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookName", "book_name", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    subclass = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subclass", "subclass_name", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "book_status", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    words = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("words", "book_words", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    tags = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "book_tags", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    totalPv = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPv", "total_pv", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    sourceTotalPv = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceTotalPv", "source_total_pv", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "chapter1_content", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    // A JSON null for book_cover is accepted and still clears bit 0x200, so the
                    // null is passed explicitly rather than left to the default.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    bookIntro = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookIntro", "book_intro", reader)
                    mask0 = mask0 and 0x400.inv()
                }
                -1 -> {
                    // Keys outside options yield -1; both the name and the value are skipped so
                    // that parsing continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x7ff covers the eleven bits, so equality means every key was seen and each cast below
        // holds.
        if (mask0 == 0x7ff.inv()) {
            return ExitReaderRecommendBookModel(
                id = id as Int,
                bookName = bookName as String,
                subclass = subclass as String,
                status = status as Int,
                words = words as Int,
                tags = tags as String,
                totalPv = totalPv as String,
                sourceTotalPv = sourceTotalPv as Int,
                content = content as String,
                cover = cover,
                bookIntro = bookIntro as String
            )
        }
        // Example: a payload with only book_id and book_name leaves mask0 = ~0x3, so bits 0x4
        // through 0x400 tell the constructor to default the other nine properties. The type list
        // mirrors the eleven parameters in order, followed by the mask and the marker, and must
        // change whenever the data class changes.
        val localConstructor: Constructor<ExitReaderRecommendBookModel> = this.constructorRef
            ?: ExitReaderRecommendBookModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                ImageModel::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker slot; values passed for parameters whose bit is set
        // are ignored.
        return localConstructor.newInstance(
            id,
            bookName,
            subclass,
            status,
            words,
            tags,
            totalPv,
            sourceTotalPv,
            content,
            cover,
            bookIntro,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExitReaderRecommendBookModel?) {
        // Passing null throws; wrap this adapter with nullSafe() to write a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value_.id)
        writer.name("book_name")
        stringAdapter.toJson(writer, value_.bookName)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value_.subclass)
        writer.name("book_status")
        intAdapter.toJson(writer, value_.status)
        writer.name("book_words")
        intAdapter.toJson(writer, value_.words)
        writer.name("book_tags")
        stringAdapter.toJson(writer, value_.tags)
        writer.name("total_pv")
        stringAdapter.toJson(writer, value_.totalPv)
        writer.name("source_total_pv")
        intAdapter.toJson(writer, value_.sourceTotalPv)
        writer.name("chapter1_content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("book_cover")
        nullableImageModelAdapter.toJson(writer, value_.cover)
        writer.name("book_intro")
        stringAdapter.toJson(writer, value_.bookIntro)
        writer.endObject()
    }

    /**
     * 50 is exactly the length of the result: 21 prefix characters, the 28-character class name,
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("ExitReaderRecommendBookModel").append(')')
        }
}
