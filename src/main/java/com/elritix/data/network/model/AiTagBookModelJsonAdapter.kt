/*
 * Converts AiTagBookModel to and from a JSON object whose eleven snake_case keys map onto the
 * model's properties. fromJson accepts keys in any order and decodes each value through a per-type
 * Moshi adapter that fields of the same type share. It clears one mask bit per key seen and skips
 * unknown keys. Once the object closes, a fully cleared mask leads to the plain constructor; any
 * missing key sends the values and the mask to Kotlin's default-argument constructor, which is
 * found by reflection and cached. toJson writes all eleven keys in a fixed order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elritix.data.network.model.ImageModel
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class AiTagBookModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AiTagBookModel>() {
    @Volatile
    private var constructorRef: Constructor<AiTagBookModel>? = null

    /**
     * A name's position here is the index that selectName returns, and that index picks both the
     * when branch and the mask bit, so reordering names means changing branches and bits together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("book_id", "section_id",
        "book_name", "book_cover", "tag_list", "book_intro", "book_status", "total_pv",
        "source_total_pv", "subclass_name", "book_score")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    /**
     * Unlike the other adapters this one is typed as nullable, so a JSON null for book_cover is
     * accepted instead of raising an error.
     */
    private val nullableImageModelAdapter: JsonAdapter<ImageModel?> =
        moshi.adapter(ImageModel::class.java, emptySet(), "cover")

    private val listOfAiTagModelAdapter: JsonAdapter<List<AiTagModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AiTagModel::class.java),
            emptySet(), "tagList")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
        "score")

    public override fun fromJson(reader: JsonReader): AiTagBookModel {
        // Numeric locals start at zero rather than null because the reflective constructor takes
        // primitives; for keys never seen, the mask makes the constructor ignore these values and
        // use the declared defaults.
        var id: Int? = 0
        var sectionId: Int? = 0
        var name: String? = null
        var cover: ImageModel? = null
        var tagList: List<AiTagModel>? = null
        var intro: String? = null
        var bookStatus: Int? = 0
        var totalPv: String? = null
        var sourceTotalPv: Int? = 0
        var subclassName: String? = null
        var score: Float? = 0f
        // A cleared bit marks a parameter read from JSON; set bits fall back to the constructor defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a non-nullable field fails here through Util.unexpectedNull,
                    // which names both the property and the JSON key, instead of falling back to
                    // the default.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "book_id",
                        reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    sectionId = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("sectionId", "section_id", reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "book_name",
                        reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    // There is no null check here, so an explicit null still clears bit 0x8 and
                    // the property ends up null, the same as its default.
                    cover = nullableImageModelAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    tagList = listOfAiTagModelAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("tagList", "tag_list", reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    intro = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intro", "book_intro",
                        reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    bookStatus = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("bookStatus", "book_status", reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    totalPv = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPv", "total_pv",
                        reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    sourceTotalPv = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("sourceTotalPv", "source_total_pv", reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    subclassName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("subclassName", "subclass_name", reader)
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    score = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "book_score",
                        reader)
                    mask = mask and 0x400.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }}
        }
        reader.endObject()
        // Clearing all eleven low bits (0x1 through 0x400) from -1 gives -2048, so this branch
        // runs only when every key was present. The casts and !! cannot then meet a null, because
        // each required field was checked as it was read and cover may stay null.
        if (mask == -2048) {
            return AiTagBookModel(
                id = id!!,
                sectionId = sectionId!!,
                name = name as String,
                cover = cover,
                tagList = tagList as List<AiTagModel>,
                intro = intro as String,
                bookStatus = bookStatus!!,
                totalPv = totalPv as String,
                sourceTotalPv = sourceTotalPv!!,
                subclassName = subclassName as String,
                score = score!!,
            )
        }
        // The parameter types list the eleven properties in order, then the Int mask and the
        // marker type, matching the shape of Kotlin's default-argument constructor; a changed
        // property type or order must be matched here.
        val localConstructor: Constructor<AiTagBookModel> = this.constructorRef
            ?: AiTagBookModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, ImageModel::class.java,
                List::class.java, String::class.java, Int::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, String::class.java,
                Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Example: JSON lacking only book_cover leaves bit 0x8 set, so the mask is -2048 + 8 =
        // -2040 and cover takes its default null; the trailing null fills the marker slot.
        return localConstructor.newInstance(
            id,
            sectionId,
            name,
            cover,
            tagList,
            intro,
            bookStatus,
            totalPv,
            sourceTotalPv,
            subclassName,
            score,
            mask,
            null,
        )
    }

    /**
     * A null model throws instead of writing JSON null, so callers that need null output wrap the
     * adapter with nullSafe(). Otherwise every property is written, in the same key order as
     * options.
     */
    public override fun toJson(writer: JsonWriter, value_: AiTagBookModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value_.id)
        writer.name("section_id")
        intAdapter.toJson(writer, value_.sectionId)
        writer.name("book_name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("book_cover")
        nullableImageModelAdapter.toJson(writer, value_.cover)
        writer.name("tag_list")
        listOfAiTagModelAdapter.toJson(writer, value_.tagList)
        writer.name("book_intro")
        stringAdapter.toJson(writer, value_.intro)
        writer.name("book_status")
        intAdapter.toJson(writer, value_.bookStatus)
        writer.name("total_pv")
        stringAdapter.toJson(writer, value_.totalPv)
        writer.name("source_total_pv")
        intAdapter.toJson(writer, value_.sourceTotalPv)
        writer.name("subclass_name")
        stringAdapter.toJson(writer, value_.subclassName)
        writer.name("book_score")
        floatAdapter.toJson(writer, value_.score)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(AiTagBookModel)"}
