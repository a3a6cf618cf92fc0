/*
 * Maps CommentPostModel to and from a JSON object with four snake_case keys. fromJson collects
 * each known key into a local and skips unknown keys. target and content are required. The two
 * optional ints use presence flags, so a JSON null that is present is kept, while an absent key
 * falls back to the constructor default. toJson writes all four keys in a fixed order and passes
 * null optional values on to the writer.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated JSON adapter for [CommentPostModel].
 */
class CommentPostModelJsonAdapter(moshi: Moshi) : JsonAdapter<CommentPostModel>() {

    /**
     * selectName returns indices 0 to 3 in this order, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "comment_target",
        "comment_content",
        "comment_type",
        "chapter_id"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "target")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "content")
    /**
     * The type and chapterId fields both use this one adapter, since both are nullable ints.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "type")

    override fun fromJson(reader: JsonReader): CommentPostModel {
        var target: Int? = null
        var content: String? = null
        var type: Int? = null
        var chapterId: Int? = null
        // The next flag records that "comment_type" appeared, even if its value was null.
        var next = false
        var chapterIdSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    target = intAdapter.fromJson(reader)
                    // An explicit null throws here; a missing key is caught after the loop
                    // instead.
                    if (target == null) {
                        throw JsonDataException("Non-null value 'target' was null at ${reader.path}")
                    }
                }
                1 -> {
                    content = stringAdapter.fromJson(reader)
                    if (content == null) {
                        throw JsonDataException("Non-null value 'content' was null at ${reader.path}")
                    }
                }
                2 -> {
                    type = nullableIntAdapter.fromJson(reader)
                    next = true
                }
                3 -> {
                    chapterId = nullableIntAdapter.fromJson(reader)
                    chapterIdSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"comment_content":"hi"} ends the loop with target still null and throws
        // the "missing" error here.
        val resultTarget = target ?: throw JsonDataException("Required property 'target' missing at ${reader.path}")
        val resultContent = content ?: throw JsonDataException("Required property 'content' missing at ${reader.path}")

        // This instance is built only to read the constructor defaults for type and chapterId.
        val default = CommentPostModel(resultTarget, resultContent)

        // For example, {"comment_target":5,"comment_content":"hi","chapter_id":null} keeps the
        // default type and sets chapterId to null.
        return CommentPostModel(
            resultTarget,
            resultContent,
            if (next) type else default.type,
            if (chapterIdSet) chapterId else default.chapterId
        )
    }

    override fun toJson(writer: JsonWriter, value: CommentPostModel?) {
        // A null value is refused rather than written, so callers that need a null must use
        // nullSafe().
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("comment_target").also { intAdapter.toJson(writer, value.target) }
        writer.name("comment_content").also { stringAdapter.toJson(writer, value.content) }
        // The same nullable adapter writes both optional ints, including their null values.
        writer.name("comment_type").also { nullableIntAdapter.toJson(writer, value.type) }
        writer.name("chapter_id").also { nullableIntAdapter.toJson(writer, value.chapterId) }
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CommentPostModel)"
}
