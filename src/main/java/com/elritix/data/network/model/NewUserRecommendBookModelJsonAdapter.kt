/*
 * Converts NewUserRecommendBookModel to and from a JSON object whose snake_case keys are matched
 * through the options table. fromJson reads the keys in any order and skips unknown ones. It
 * throws on JSON null for the non-nullable properties and clears one mask bit for each property it
 * reads. When every bit is cleared it calls the constructor directly; otherwise it uses reflection
 * to call the constructor that takes the mask, so each missing property gets its declared default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elritix.data.network.model.ImageModel
import java.lang.reflect.Constructor

class NewUserRecommendBookModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<NewUserRecommendBookModel>() {

    @Volatile
    private var constructorRef: Constructor<NewUserRecommendBookModel>? = null

    /**
     * Each name's index here is also the mask bit it clears in fromJson (index 7, book_cover,
     * clears 0x80). Adding or reordering a key means changing the bits, the -2048 check and the
     * constructor parameter list together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id",
        "section_id",
        "subclass_id",
        "subclass_name",
        "book_name",
        "total_pv",
        "source_total_pv",
        "book_cover",
        "book_tags",
        "spread_content",
        "first_chapter_id",
    )

    /**
     * Shared by the four non-null Int properties, just as stringAdapter serves all five String
     * properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "bookId",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "subclassName",
    )

    /**
     * Nullable adapters let an explicit JSON null through for book_cover and first_chapter_id
     * instead of throwing.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> = moshi.adapter(
        ImageModel::class.java, emptySet(), "cover",
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "firstChapterId",
    )

    override fun fromJson(reader: JsonReader): NewUserRecommendBookModel {
        reader.beginObject()
        // Int slots start at 0 because newInstance needs a non-null argument for a primitive
        // parameter even when the key is absent; the set mask bit makes the constructor use the
        // default instead.
        var bookId: Int? = 0
        // Each bit still set marks a property that was absent and takes its default value.
        var mask0 = -1
        var sectionId: Int? = bookId
        var subclassId: Int? = sectionId
        var sourceTotalPv: Int? = subclassId
        var subclassName: String? = null
        var bookName: String? = null
        var totalPv: String? = null
        var bookTags: String? = null
        var spreadContent: String? = null
        var firstChapterId: Int? = null
        var cover: ImageModel? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not in the table,
            // whose name and value are then skipped.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null throws through Util.unexpectedNull, so the bit is cleared only
                    // after a non-null read; a repeated key overwrites the earlier value.
                    bookId = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookId", "book_id", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    sectionId = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sectionId", "section_id", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    subclassId = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subclassId", "subclass_id", reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    subclassName = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subclassName", "subclass_name", reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    bookName = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookName", "book_name", reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    totalPv = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalPv", "total_pv", reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    sourceTotalPv = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sourceTotalPv", "source_total_pv", reader,
                    )
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    // An explicit null still clears bit 0x80, so the result carries null rather
                    // than the declared default.
                    cover = this.nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    bookTags = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bookTags", "book_tags", reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    spreadContent = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("spreadContent", "spread_content", reader)
                    mask0 = mask0 and 0x200.inv()
                }

                10 -> {
                    firstChapterId = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
            }
        }
        reader.endObject()
        // All eleven properties were present.
        if (mask0 == -2048) {
            // -1 with bits 0 through 10 cleared is -2048, so any absent key takes the reflective
            // path (missing only book_id gives -2047). Here the casts only drop the nullability of
            // locals that checked reads assigned.
            return NewUserRecommendBookModel(
                bookId = bookId as Int,
                sectionId = sectionId as Int,
                subclassId = subclassId as Int,
                subclassName = subclassName as String,
                bookName = bookName as String,
                totalPv = totalPv as String,
                sourceTotalPv = sourceTotalPv as Int,
                cover = cover,
                bookTags = bookTags as String,
                spreadContent = spreadContent as String,
                firstChapterId = firstChapterId,
            )
        }
        // Parameter types must match the declaration exactly: the eleven properties, with
        // first_chapter_id as a boxed Integer and the other ints primitive, then the Int mask,
        // then the marker.
        val localConstructor: Constructor<NewUserRecommendBookModel> = this.constructorRef
            ?: NewUserRecommendBookModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                ImageModel::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The marker argument is null; the bits still set in mask0 tell the constructor which
        // properties to replace with their defaults.
        return localConstructor.newInstance(
            bookId,
            sectionId,
            subclassId,
            subclassName,
            bookName,
            totalPv,
            sourceTotalPv,
            cover,
            bookTags,
            spreadContent,
            firstChapterId,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: NewUserRecommendBookModel?) {
        // Null is refused rather than written as JSON null; wrapping the adapter with nullSafe()
        // handles it.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in options order for every value. The two nullable properties emit a
        // name with null, which JsonWriter drops unless serializeNulls is on.
        writer.beginObject()
        writer.name("book_id")
        this.intAdapter.toJson(writer, value.bookId)
        writer.name("section_id")
        this.intAdapter.toJson(writer, value.sectionId)
        writer.name("subclass_id")
        this.intAdapter.toJson(writer, value.subclassId)
        writer.name("subclass_name")
        this.stringAdapter.toJson(writer, value.subclassName)
        writer.name("book_name")
        this.stringAdapter.toJson(writer, value.bookName)
        writer.name("total_pv")
        this.stringAdapter.toJson(writer, value.totalPv)
        writer.name("source_total_pv")
        this.intAdapter.toJson(writer, value.sourceTotalPv)
        writer.name("book_cover")
        this.nullableImageModelAdapter.toJson(writer, value.cover)
        writer.name("book_tags")
        this.stringAdapter.toJson(writer, value.bookTags)
        writer.name("spread_content")
        this.stringAdapter.toJson(writer, value.spreadContent)
        writer.name("first_chapter_id")
        this.nullableIntAdapter.toJson(writer, value.firstChapterId)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 47 is exactly the length of the appended string.
        return buildString(47) { append("GeneratedJsonAdapter(NewUserRecommendBookModel)") }
    }
}
