package com.elritix.data.network.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.data.network.model.ImageModel
import jsonutil.JsonUtil
import java.lang.reflect.Constructor

/**
 * Reads and writes HomeForYouBookItemModel using the snake_case keys in options. Any key absent
 * from the input is passed to the constructor as unset instead of failing the read.
 */
class HomeForYouBookItemModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<HomeForYouBookItemModel>() {
    /**
     * Cached defaults constructor. Concurrent first calls may each look it up and store it, but
     * they store the same constructor, so the race only repeats the lookup.
     */
    @Volatile
    private var constructorRef:
            Constructor<HomeForYouBookItemModel>? = null

    /**
     * The branch numbers in fromJson are positions in this list. Reordering or inserting a name
     * means renumbering every branch and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id", "book_name", "section_id",
        "book_cover", "book_intro", "total_pv",
        "source_total_pv", "subclass_id",
        "rec_type", "subclass_name",
        "book_ai_tags", "is_must_click"
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "bookId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "bookName")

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
        reader.b()

        // One bit per field, with bit i matching options index i, and all bits start set. Each
        // parsed field clears its bit: book_id ands with -2 (…11110), book_name with -3 (…11101),
        // up to is_must_click with -2049, which clears bit 11.
        var mask0 = -1

        while (reader.p()) {
            when (reader.U(options)) {
                -1 -> {
                    reader.d0()
                    reader.f0()
                }

                0 -> {
                    bookId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "bookId", "book_id", reader
                    )
                    // An explicit JSON null for a non-nullable field throws here instead of
                    // falling back to the default.
                    mask0 = mask0 and -2
                }

                1 -> {
                    bookName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "bookName", "book_name", reader
                    )
                    mask0 = mask0 and -3
                }

                2 -> {
                    sectionId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "section", "section_id", reader
                    )
                    mask0 = mask0 and -5
                }

                3 -> {
                    // There is no null check, so whatever the adapter returns is kept, null
                    // included, and bit 3 is still cleared. That value then replaces the class
                    // default.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }

                4 -> {
                    intro = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "intro", "book_intro", reader
                    )
                    mask0 = mask0 and -17
                }

                5 -> {
                    totalPv = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "totalPv", "total_pv", reader
                    )
                    mask0 = mask0 and -33
                }

                6 -> {
                    sourceTotalPv = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "sourceTotalPv", "source_total_pv", reader
                    )
                    mask0 = mask0 and -65
                }

                7 -> {
                    subclassId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "subclassId", "subclass_id", reader
                    )
                    mask0 = mask0 and -129
                }

                8 -> {
                    recType = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "recType", "rec_type", reader
                    )
                    mask0 = mask0 and -257
                }

                9 -> {
                    subClassName = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "subClassName", "subclass_name", reader
                    )
                    mask0 = mask0 and -513
                }

                10 -> {
                    bookAiTag = listOfBookAiTagModelAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "bookAiTag", "book_ai_tags", reader
                    )
                    mask0 = mask0 and -1025
                }

                11 -> {
                    isMustClick = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "isMustClick", "is_must_click", reader
                    )
                    mask0 = mask0 and -2049
                }
            }
        }
        reader.n()

        // -4096 has all twelve low bits cleared, meaning every key was present. For example, if
        // only book_id and book_name arrive, mask0 ends as -4 and the defaults constructor is
        // used. The casts below rely on each field having been assigned.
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
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments are the field values, then mask0, where a set bit tells the constructor to
            // use that parameter's default, then null for the marker parameter. The order must
            // match the types passed to getDeclaredConstructor.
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
     * A null model throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: HomeForYouBookItemModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        // Every key is always written, in the same order as options, whether or not the value
        // equals its default.
        writer.n("book_id")
        intAdapter.toJson(writer, value.bookId)
        writer.n("book_name")
        stringAdapter.toJson(writer, value.bookName)
        writer.n("section_id")
        intAdapter.toJson(writer, value.section)
        writer.n("book_cover")
        nullableImageModelAdapter.toJson(writer, value.cover)
        writer.n("book_intro")
        stringAdapter.toJson(writer, value.intro)
        writer.n("total_pv")
        stringAdapter.toJson(writer, value.totalPv)
        writer.n("source_total_pv")
        intAdapter.toJson(writer, value.sourceTotalPv)
        writer.n("subclass_id")
        intAdapter.toJson(writer, value.subclassId)
        writer.n("rec_type")
        intAdapter.toJson(writer, value.recType)
        writer.n("subclass_name")
        stringAdapter.toJson(writer, value.subClassName)
        writer.n("book_ai_tags")
        listOfBookAiTagModelAdapter.toJson(writer, value.bookAiTag)
        writer.n("is_must_click")
        booleanAdapter.toJson(writer, value.isMustClick)
        writer.e()
    }
}
