/*
 * Maps HotSearchTagModel to and from a JSON object in which book_tags holds strings and
 * book_ai_tags holds BookAiTagModel objects. Each list is read and written by a parameterized List
 * adapter built from the Moshi instance. fromJson clears one mask bit for each known key, skips
 * unknown keys, and builds the model directly only when both keys were read. Otherwise it passes
 * the mask to the default-arguments constructor, found once by reflection and kept in
 * constructorRef, so a missing list becomes empty.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class HotSearchTagModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<HotSearchTagModel>() {

    @Volatile
    private var constructorRef: Constructor<HotSearchTagModel>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("book_tags", "book_ai_tags")

    /**
     * Types.newParameterizedType gives Moshi the element type that List::class.java alone loses to
     * erasure, so Moshi can pick the adapter for each element.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "tags",
        )

    private val listOfBookAiTagModelAdapter: JsonAdapter<List<BookAiTagModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BookAiTagModel::class.java),
            emptySet(),
            "aiTags",
        )

    override fun toString(): String = "GeneratedJsonAdapter(HotSearchTagModel)"

    override fun fromJson(reader: JsonReader): HotSearchTagModel {
        reader.beginObject()

        var tags: List<String>? = null
        var aiTags: List<BookAiTagModel>? = null
        // One bit per property; a cleared bit marks a property that was read.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key present with a JSON null throws; only an absent key yields the
                    // empty-list default.
                    tags = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tags", "book_tags", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    aiTags = listOfBookAiTagModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("aiTags", "book_ai_tags", reader)
                    mask = mask and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A body with only book_tags gives mask -1 & ~1 = -2, not -4, so aiTags comes from the
        // reflective path as an empty list.
        if (mask == -4) {
            return HotSearchTagModel(
                tags = tags as List<String>,
                aiTags = aiTags as List<BookAiTagModel>,
            )
        }
        // Missing properties take the model's defaults through its synthetic constructor.
        val localConstructor = constructorRef
            ?: HotSearchTagModel::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        return localConstructor.newInstance(tags, aiTags, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: HotSearchTagModel?) {
        // Writing a null model needs the adapter wrapped with nullSafe(), which handles null
        // before this method runs.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("book_tags")
        listOfStringAdapter.toJson(writer, value.tags)
        writer.name("book_ai_tags")
        listOfBookAiTagModelAdapter.toJson(writer, value.aiTags)
        writer.endObject()
    }
}
