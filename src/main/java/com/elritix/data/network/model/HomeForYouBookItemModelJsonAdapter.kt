/*
 * Converts JSON objects with twelve snake_case keys into HomeForYouBookItemModel instances and
 * back, handing each value to a per-type Moshi adapter. When reading, it matches each key against
 * a fixed option table, stores the value in a local variable, and clears one bit of a mask to
 * record which parameters were present. If the mask is full, the constructor is called directly.
 * If it is partial, the Kotlin default-argument constructor is used; it is looked up once by
 * reflection and then cached in a volatile field. When writing, it always emits all twelve keys in
 * a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.data.network.model.ImageModel
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeForYouBookItemModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<HomeForYouBookItemModel>() {
    /**
     * Holds the cached default-argument constructor, filled on the first read that lacks a key. It
     * is volatile so other threads see the stored reference, and a race between threads only
     * repeats the same lookup.
     */
    @Volatile
    private var constructorRef:
            Constructor<HomeForYouBookItemModel>? = null

    /**
     * selectName returns each name's index here. That same index is the bit cleared in mask0 and
     * the constructor parameter position, so reordering these names requires matching changes to
     * the when branches, the masks and the constructor argument lists.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id", "book_name", "section_id",
        "book_cover", "book_intro", "total_pv",
        "source_total_pv", "subclass_id",
        "rec_type", "subclass_name",
        "book_ai_tags", "is_must_click"
    )

    /**
     * Shared by the five Int fields; fromJson turns a null from this adapter into an error.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "bookId")

    /**
     * Shared by the four String fields: book_name, book_intro, total_pv and subclass_name.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "bookName")

    /**
     * This is the only adapter whose null result is kept, so book_cover may be JSON null as well
     * as missing.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter(ImageModel::class.java, emptySet(), "cover")

    private val listOfBookAiTagModelAdapter: JsonAdapter<List<BookAiTagModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BookAiTagModel::class.java
            ), emptySet(), "bookAiTag"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isMustClick")

    override fun toString(): String = "GeneratedJsonAdapter(HomeForYouBookItemModel)"

    /**
     * Consumes exactly one JSON object. An explicit null for any key except book_cover throws,
     * while a missing key is left to the constructor's default.
     */
    override fun fromJson(reader: JsonReader): HomeForYouBookItemModel {
        var bookId = 0

        var bookName: String? = null

        var sectionId = 0

        var cover: ImageModel? = null

        var intro: String? = null

        var totalPv: String? = null

        var sourceTotalPv = 0

        var subclassId = 0

        var recType = 0

        var subClassName: String? = null

        var bookAiTag: List<BookAiTagModel>? = null

        var isMustClick = false
        reader.beginObject()

        // All bits set means nothing has been read yet. Each key clears its own bit: book_id
        // clears bit 0 (and -2), and book_ai_tags clears bit 10 (and -1025).
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values so that the reader stays
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated key overwrites the earlier value, and clearing a bit that is
                    // already cleared changes nothing.
                    bookId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bookId", "book_id", reader
                    )
                    mask0 = mask0 and -2
                }

                1 -> {
                    bookName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bookName", "book_name", reader
                    )
                    mask0 = mask0 and -3
                }

                2 -> {
                    sectionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "section", "section_id", reader
                    )
                    mask0 = mask0 and -5
                }

                3 -> {
                    // There is no null check here: a JSON null for book_cover is stored and still
                    // counts as present.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }

                4 -> {
                    intro = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "intro", "book_intro", reader
                    )
                    mask0 = mask0 and -17
                }

                5 -> {
                    totalPv = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalPv", "total_pv", reader
                    )
                    mask0 = mask0 and -33
                }

                6 -> {
                    sourceTotalPv = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sourceTotalPv", "source_total_pv", reader
                    )
                    mask0 = mask0 and -65
                }

                7 -> {
                    subclassId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "subclassId", "subclass_id", reader
                    )
                    mask0 = mask0 and -129
                }

                8 -> {
                    recType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "recType", "rec_type", reader
                    )
                    mask0 = mask0 and -257
                }

                9 -> {
                    subClassName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "subClassName", "subclass_name", reader
                    )
                    mask0 = mask0 and -513
                }

                10 -> {
                    bookAiTag = listOfBookAiTagModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bookAiTag", "book_ai_tags", reader
                    )
                    mask0 = mask0 and -1025
                }

                11 -> {
                    isMustClick = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isMustClick", "is_must_click", reader
                    )
                    mask0 = mask0 and -2049
                }
            }
        }
        reader.endObject()

        // -4096 is ~0xFFF, so the low twelve bits are all cleared and every key appeared; the
        // casts below hold because each of those keys was stored non-null. A body with only
        // book_id and book_name leaves mask0 at -4 and takes the else branch.
        return if (mask0 == -4096) {
            // All parameters with defaults are set, invoke the constructor directly
            HomeForYouBookItemModel(
                bookId = bookId,
                bookName = bookName as String,
                section = sectionId,
                cover = cover,
                intro = intro as String,
                totalPv = totalPv as String,
                sourceTotalPv = sourceTotalPv,
                subclassId = subclassId,
                recType = recType,
                subClassName = subClassName as String,
                bookAiTag = bookAiTag as List<BookAiTagModel>,
                isMustClick = isMustClick
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<HomeForYouBookItemModel> =
                this.constructorRef ?: HomeForYouBookItemModel::class.java.getDeclaredConstructor(
                    Int::class.java,
                    String::class.java,
                    Int::class.java,
                    ImageModel::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    String::class.java,
                    List::class.java,
                    Boolean::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The default-argument constructor takes the mask as an extra Int. Each parameter
            // whose bit is still set gets the class default instead of the local passed in, so the
            // placeholder values 0, false and null are discarded. The trailing null fills the
            // marker parameter.
            localConstructor.newInstance(
                bookId,
                bookName,
                sectionId,
                cover,
                intro,
                totalPv,
                sourceTotalPv,
                subclassId,
                recType,
                subClassName,
                bookAiTag,
                isMustClick,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every key in option order, including book_cover. A null model is rejected rather than
     * written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: HomeForYouBookItemModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.name("section_id")
        intAdapter.toJson(writer, value.section)
        writer.name("book_cover")
        nullableImageModelAdapter.toJson(writer, value.cover)
        writer.name("book_intro")
        stringAdapter.toJson(writer, value.intro)
        writer.name("total_pv")
        stringAdapter.toJson(writer, value.totalPv)
        writer.name("source_total_pv")
        intAdapter.toJson(writer, value.sourceTotalPv)
        writer.name("subclass_id")
        intAdapter.toJson(writer, value.subclassId)
        writer.name("rec_type")
        intAdapter.toJson(writer, value.recType)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value.subClassName)
        writer.name("book_ai_tags")
        listOfBookAiTagModelAdapter.toJson(writer, value.bookAiTag)
        writer.name("is_must_click")
        booleanAdapter.toJson(writer, value.isMustClick)
        writer.endObject()
    }
}
