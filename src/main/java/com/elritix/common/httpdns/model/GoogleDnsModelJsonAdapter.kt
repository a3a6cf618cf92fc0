/*
 * Converts GoogleDnsModel to and from JSON objects with Moshi. The constructor obtains shared
 * adapters for Int, Boolean, String and List<AnswerModel> once. fromJson walks the object's keys,
 * decoding each through the matching adapter into a nullable local, then builds the model and
 * replaces any key that never appeared with the data class default. toJson writes all nine keys in
 * a fixed order, so default values are emitted as well.
 */
package com.elritix.common.httpdns.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GoogleDnsModelJsonAdapter(
        moshi: Moshi
) : JsonAdapter<GoogleDnsModel>() {
    /**
     * The index of each name here is what selectName returns, so branches 0 to 8 in fromJson
     * depend on this exact order. Matching is case-sensitive against the capitalised JSON keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Status", "TC", "RD", "RA", "AD",
            "CD", "Question", "Answer", "Comment")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "status")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "tc")

    /**
     * Built from a parameterized List<AnswerModel> type, so Moshi supplies a list adapter whose
     * elements go through the AnswerModel adapter. One instance serves both Question and Answer.
     */
    private val listOfAnswerModelAdapter: JsonAdapter<List<AnswerModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AnswerModel::class.java),
        emptySet(), "question")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "comment")

    override fun fromJson(reader: JsonReader): GoogleDnsModel {
        // Each local starts as null to mark a key not yet seen, and is replaced by its default
        // only after the loop.
        var status: Int? = null
        var tc: Boolean? = null
        var rd: Boolean? = null
        var ra: Boolean? = null
        var ad: Boolean? = null
        var cd: Boolean? = null
        var question: List<AnswerModel>? = null
        var answer: List<AnswerModel>? = null
        var comment: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key present with JSON null throws JsonDataException naming the property and the
            // JSON key. A repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 ->
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "Status", reader)
                1 ->
                    tc = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tc", "TC",
                            reader)
                2 ->
                    rd = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rd", "RD",
                            reader)
                3 ->
                    ra = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ra", "RA",
                            reader)
                4 ->
                    ad = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ad", "AD",
                            reader)
                5 ->
                    cd = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cd", "CD",
                            reader)
                6 ->
                    question =
                            listOfAnswerModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "question", "Question", reader)
                7 ->
                    answer =
                            listOfAnswerModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "answer", "Answer", reader)
                8 ->
                    comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment",
                            "Comment", reader)
                -1 -> {
                    // A name outside the option list is discarded together with its whole value,
                    // including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a reply containing only {"Status":3} decodes to status 3, all flags false,
        // empty question and answer lists and an empty comment.
        return GoogleDnsModel(
                status = status ?: 0,
                tc = tc ?: false,
                rd = rd ?: false,
                ra = ra ?: false,
                ad = ad ?: false,
                cd = cd ?: false,
                question = question ?: emptyList(),
                answer = answer ?: emptyList(),
                comment = comment ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, value: GoogleDnsModel?) {
        // Null input throws IllegalArgumentException. Wrapping the adapter with nullSafe() makes
        // null write as JSON null instead.
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("Status")
        intAdapter.toJson(writer, value.status)
        writer.name("TC")
        booleanAdapter.toJson(writer, value.tc)
        writer.name("RD")
        booleanAdapter.toJson(writer, value.rd)
        writer.name("RA")
        booleanAdapter.toJson(writer, value.ra)
        writer.name("AD")
        booleanAdapter.toJson(writer, value.ad)
        writer.name("CD")
        booleanAdapter.toJson(writer, value.cd)
        writer.name("Question")
        listOfAnswerModelAdapter.toJson(writer, value.question)
        writer.name("Answer")
        listOfAnswerModelAdapter.toJson(writer, value.answer)
        writer.name("Comment")
        stringAdapter.toJson(writer, value.comment)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GoogleDnsModel)"
}
