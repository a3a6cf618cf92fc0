/*
 * Reads and writes CommentListModel, whose two properties share one List<CommentModel> adapter
 * obtained from Moshi as a parameterized type. fromJson records in a bit mask which keys arrived
 * and lets the Kotlin defaults constructor fill the rest, so absent keys become empty lists.
 * toJson writes both keys in order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class CommentListModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommentListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("jx_list",
        "zx_list")

    /**
     * Built with Types.newParameterizedType because List<CommentModel> cannot be named as a plain
     * class; both fields use it.
     */
    private val nullableListOfCommentModelAdapter: JsonAdapter<List<CommentModel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CommentModel::class.java), emptySet(),
        "recommendComment")

    @Volatile
    private var constructorRef: Constructor<CommentListModel>? = null

    override fun fromJson(reader: JsonReader): CommentListModel {
        var recommendComment: List<CommentModel>? = null
        var zxList: List<CommentModel>? = null
        // Bit 0 tracks jx_list and bit 1 tracks zx_list; a set bit tells the constructor to use
        // emptyList instead of the local.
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
                    // Unlike a missing key, a JSON null here is kept: the bit is cleared, so
                    // recommendComment ends up null rather than the empty-list default.
                    recommendComment = nullableListOfCommentModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    zxList = nullableListOfCommentModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // The bits still set in the mask tell the defaults constructor which properties were absent.
        @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
        val localConstructor: Constructor<CommentListModel> = this.constructorRef ?:
        CommentListModel::class.java.getDeclaredConstructor(kotlin.collections.List::class.java,
            kotlin.collections.List::class.java, kotlin.Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        // Example: input with only zx_list gives mask0 = -1 with bit 1 cleared, so
        // recommendComment becomes emptyList and zxList the parsed list.
        return localConstructor.newInstance(recommendComment, zxList, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value: CommentListModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("jx_list")
        nullableListOfCommentModelAdapter.toJson(writer, value.recommendComment)
        writer.name("zx_list")
        nullableListOfCommentModelAdapter.toJson(writer, value.zxList)
        writer.endObject()
    }

    public override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter").append('(').append("CommentListModel").append(')') }
}
