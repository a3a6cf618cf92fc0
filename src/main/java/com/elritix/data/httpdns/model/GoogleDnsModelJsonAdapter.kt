/*
 * Converts between GoogleDnsModel and JSON objects whose keys are Status, TC, RD, RA, AD, CD,
 * Question, Answer and Comment. fromJson matches each key to its index in options and reads the
 * value with a shared per-type adapter. For each field it reads, it also clears one bit in mask0.
 * It then builds the model through a reflective constructor that takes the values plus that mask,
 * and caches this constructor in constructorRef. toJson writes all nine keys in a fixed order.
 */
package com.elritix.data.httpdns.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.elritix.common.httpdns.model.AnswerModel
import com.elritix.common.httpdns.model.GoogleDnsModel

/**
 * All sub-adapters are resolved from moshi once, when the adapter is constructed, and then reused
 * for every read and write.
 */
class GoogleDnsModelJsonAdapter(
        moshi: Moshi
) : JsonAdapter<GoogleDnsModel>() {

    /**
     * The position of each name is the index that selectName returns, and index i also owns bit i
     * of mask0, so reordering this list changes which branch and which bit each key uses.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Status", 
            "TC", 
            "RD", 
            "RA", 
            "AD", 
            "CD", 
            "Question", 
            "Answer", 
            "Comment")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "status")

    /**
     * One Boolean adapter serves all five flag fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "tc")

    /**
     * Question and Answer share this adapter, so both are parsed as lists of AnswerModel.
     */
    private val listOfAnswerModelAdapter: JsonAdapter<List<AnswerModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AnswerModel::class.java),
            emptySet(), "question")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "comment")

    /**
     * Holds the reflective constructor after the first lookup; if two threads race on the first
     * call, both look it up and one write wins.
     */
    @Volatile
    private var constructorRef: Constructor<GoogleDnsModel>? = null

    override fun fromJson(reader: JsonReader): GoogleDnsModel {
        // These start values are placeholders: for any field whose mask bit stays set, the
        // constructor uses the model's own default instead.
        var status: Int? = 0
        var tc: Boolean? = false
        var rd: Boolean? = false
        var ra: Boolean? = false
        var ad: Boolean? = false
        var cd: Boolean? = false
        var question: List<AnswerModel>? = null
        var answer: List<AnswerModel>? = null
        var comment: String? = null
        // All bits start set, which means every field begins as "not read, use the default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A name that is not in options returns -1 and is skipped together with its value, so
            // unknown keys never fail the parse.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here rather than falling back to the default;
                    // only a missing key gets the default.
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "Status", reader)
                    // Clears bit 0. If an object holds only Status and Answer, mask0 ends as -1
                    // with bits 0 and 7 cleared, which is 0xFFFFFF7E.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    tc = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tc", "TC",
                            reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    rd = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rd", "RD",
                            reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    ra = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ra", "RA",
                            reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    ad = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ad", "AD",
                            reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    cd = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cd", "CD",
                            reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    question = listOfAnswerModelAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("question", "Question", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    answer = listOfAnswerModelAdapter.fromJson(reader) ?: throw 
                            Util.unexpectedNull("answer", "Answer", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment",
                            "Comment", reader)
                    // Comment owns bit 8, the highest bit used, so bits 9 and above always stay
                    // set.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // Cleared bits in mask0 mark the fields read from JSON; the rest take their default values
        val localConstructor = constructorRef ?:
                GoogleDnsModel::class.java.getDeclaredConstructor(Int::class.java, Boolean::class.java,
                Boolean::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java,
                List::class.java, List::class.java, String::class.java, Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The arguments are the nine field values, then mask0, then null for the trailing marker
        // parameter, matching the parameter types given in the lookup.
        return localConstructor.newInstance(
                status,
                tc,
                rd,
                ra,
                ad,
                cd,
                question,
                answer,
                comment,
                mask0,
                null
        )
    }

    /**
     * A null model is rejected; writing a nullable value needs this adapter wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: GoogleDnsModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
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

    override fun toString(): String {
        return "GeneratedJsonAdapter(GoogleDnsModel)"
    }
}
