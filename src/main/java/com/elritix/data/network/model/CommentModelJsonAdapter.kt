/*
 * Converts comment objects between JSON and CommentModel, mapping snake_case keys such as
 * comment_id and is_vip to the model's properties. fromJson walks the object once and matches each
 * key against the options table by position. It keeps each decoded value in a local variable, then
 * builds one CommentModel in which absent keys fall back to the values of a no-argument
 * CommentModel(). toJson writes all eighteen keys in the same order as the table. Nested replies
 * under the reply key are read and written through a list adapter obtained from the same Moshi
 * instance.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CommentModelJsonAdapter(moshi: Moshi) : JsonAdapter<CommentModel>() {

    /**
     * The key order here is the contract with the when branches below, because selectName returns
     * the position of the matched key. Inserting or reordering a name shifts every branch index
     * after it; for example, inserting a name before "chapter" would make chapter's value arrive
     * at index 17 and be decoded by the list adapter.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "comment_id", "comment_type", "comment_target", "comment_top",
            "comment_good", "parent_id", "user_id", "comment_title", "comment_content",
            "comment_time", "comment_sender", "vote_num", "user_nick", "user_avatar",
            "is_vip", "is_author", "chapter", "reply"
        )

    /**
     * One adapter per value type is shared by all fields of that type. The last argument is a
     * property name Moshi uses in error messages, not a JSON key.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "commentId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "commentTitle")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isVip")
    /**
     * Declared nullable so its result can be stored straight into the nullable chapter local
     * without a check.
     */
    private val nullableChapterModelAdapter: JsonAdapter<ChapterModel?> =
        moshi.adapter(ChapterModel::class.java, emptySet(), "chapter")
    private val nullableListOfCommentModelAdapter: JsonAdapter<List<CommentModel>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CommentModel::class.java),
            emptySet(),
            "replay"
        )

    override fun fromJson(reader: JsonReader): CommentModel {
        reader.beginObject()
        // Every local starts as null to mean "key not seen". The branches below never store null
        // into the non-null fields, so a null left at the end means the key was absent.
        var commentId: Int? = null
        var type: Int? = null
        var target: Int? = null
        var top: Int? = null
        var good: Int? = null
        var parentId: Int? = null
        var userId: Int? = null
        var commentTitle: String? = null
        var commentContent: String? = null
        var commentTime: String? = null
        var sender: Int? = null
        var voteNum: Int? = null
        var userNick: String? = null
        var userAvatar: String? = null
        var isVip: Boolean? = null
        var isAuthor: Boolean? = null
        // Nullable fields track presence so an explicit null replaces the default
        var chapter: ChapterModel? = null
        var chapterSet = false
        var replay: List<CommentModel>? = null
        var replaySet = false
        // Keys are handled in whatever order they appear. A key repeated in the object is decoded
        // each time, and the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both its name and its whole value, including any nested
                    // object or array, are skipped so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // For the non-null fields, an explicit JSON null ends parsing with a
                // JsonDataException naming the property and reader path; only a missing key falls
                // back to the default.
                0 -> commentId = intAdapter.fromJson(reader)
                    ?: throw JsonDataException(
                        "Non-null value 'commentId' was null at ${reader.path}"
                    )
                1 -> type = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
                2 -> target = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'target' was null at ${reader.path}")
                3 -> top = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'top' was null at ${reader.path}")
                4 -> good = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'good' was null at ${reader.path}")
                5 -> parentId = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'parentId' was null at ${reader.path}")
                6 -> userId = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'userId' was null at ${reader.path}")
                7 -> commentTitle = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'commentTitle' was null at ${reader.path}")
                8 -> commentContent = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'commentContent' was null at ${reader.path}")
                9 -> commentTime = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'commentTime' was null at ${reader.path}")
                10 -> sender = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'sender' was null at ${reader.path}")
                11 -> voteNum = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'voteNum' was null at ${reader.path}")
                12 -> userNick = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'userNick' was null at ${reader.path}")
                13 -> userAvatar = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'userAvatar' was null at ${reader.path}")
                14 -> isVip = booleanAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'isVip' was null at ${reader.path}")
                15 -> isAuthor = booleanAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'isAuthor' was null at ${reader.path}")
                16 -> {
                    // Unlike the fields above, the value is stored even when null, and the flag
                    // records that the key was present.
                    chapter = nullableChapterModelAdapter.fromJson(reader)
                    chapterSet = true
                }
                17 -> {
                    replay = nullableListOfCommentModelAdapter.fromJson(reader)
                    replaySet = true
                }
            }
        }
        // Consumes the closing brace so a caller reading an enclosing array or object can continue
        // past this comment.
        reader.endObject()
        // A default-constructed instance supplies the fallback for each absent key, so the
        // defaults live only in CommentModel and are not repeated here.
        val result = CommentModel()
        // Arguments are positional, so their order must match CommentModel's constructor. For
        // example, {"comment_id": 5, "chapter": null} yields commentId 5 and chapter null, with
        // every other value, including replies, taken from the default instance.
        return CommentModel(
            commentId ?: result.commentId,
            type ?: result.type,
            target ?: result.target,
            top ?: result.top,
            good ?: result.good,
            parentId ?: result.parentId,
            userId ?: result.userId,
            commentTitle ?: result.commentTitle,
            commentContent ?: result.commentContent,
            commentTime ?: result.commentTime,
            sender ?: result.sender,
            voteNum ?: result.voteNum,
            userNick ?: result.userNick,
            userAvatar ?: result.userAvatar,
            isVip ?: result.vip,
            isAuthor ?: result.author,
            if (chapterSet) chapter else result.chapter,
            if (replaySet) replay else result.replies
        )
    }

    override fun toJson(writer: JsonWriter, value: CommentModel?) {
        if (value == null) {
            throw kotlin.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written, even when it equals its default, under the same keys that
        // fromJson reads.
        writer.beginObject()
        writer.name("comment_id")
        intAdapter.toJson(writer, value.commentId)
        writer.name("comment_type")
        intAdapter.toJson(writer, value.type)
        writer.name("comment_target")
        intAdapter.toJson(writer, value.target)
        writer.name("comment_top")
        intAdapter.toJson(writer, value.top)
        writer.name("comment_good")
        intAdapter.toJson(writer, value.good)
        writer.name("parent_id")
        intAdapter.toJson(writer, value.parentId)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("comment_title")
        stringAdapter.toJson(writer, value.commentTitle)
        writer.name("comment_content")
        stringAdapter.toJson(writer, value.commentContent)
        writer.name("comment_time")
        stringAdapter.toJson(writer, value.commentTime)
        writer.name("comment_sender")
        intAdapter.toJson(writer, value.sender)
        writer.name("vote_num")
        intAdapter.toJson(writer, value.voteNum)
        writer.name("user_nick")
        stringAdapter.toJson(writer, value.userNick)
        writer.name("user_avatar")
        stringAdapter.toJson(writer, value.userAvatar)
        writer.name("is_vip")
        booleanAdapter.toJson(writer, value.vip)
        writer.name("is_author")
        booleanAdapter.toJson(writer, value.author)
        writer.name("chapter")
        nullableChapterModelAdapter.toJson(writer, value.chapter)
        writer.name("reply")
        nullableListOfCommentModelAdapter.toJson(writer, value.replies)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CommentModel)"
    }
}
