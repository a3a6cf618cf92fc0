/*
 * Converts AliVideoDataModel to and from a JSON object with nine keys. fromJson reads the keys in
 * any order and sends each to the shared string, int or long adapter by its index in options. It
 * clears the matching bit of a nine-bit mask and skips any key it does not know. A fully cleared
 * mask selects the direct constructor; anything else selects the cached reflective defaults
 * constructor. toJson writes all nine keys in declaration order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AliVideoDataModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<AliVideoDataModel>() {
    /**
     * Looked up lazily by fromJson, and only when some key was absent; volatile makes the cached
     * constructor visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<AliVideoDataModel>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "ali_video_id", "ali_file_name_mp4", "video_url", "video_cover", "caption_url",
        "caption_vtt_url", "width", "height", "expired_time"
    )

    /**
     * One string adapter serves all six string properties, even though it was created with the
     * first property's name.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "aliVideoId")

    /**
     * Shared by width and height in the same way.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "videoWidth")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "expiredTime")

    @Suppress("NullableProblems")
    override fun fromJson(reader: JsonReader): AliVideoDataModel {
        var aliVideoId: String? = null
        var aliFileNameMp4: String? = null
        var videoUrl: String? = null
        var videoCover: String? = null
        var captionUrl: String? = null
        var captionVttUrl: String? = null
        // Numbers start at zero rather than null because missing ones are still passed to
        // newInstance, which cannot unbox null into an int or long parameter.
        var videoWidth: Int? = 0
        var videoHeight: Int? = 0
        var expiredTime: Long? = 0L
        // A cleared bit marks a property that was read from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // The index order in options fixes each key's bit: index n clears bit 1 shl n, so
            // expired_time at index 8 clears 0x100.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for any key throws through unexpectedNull instead of
                    // falling back to the default; only an absent key gets the default.
                    aliVideoId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("aliVideoId", "ali_video_id", reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    aliFileNameMp4 = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("aliFileNameMp4", "ali_file_name_mp4", reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    videoUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("videoUrl", "video_url", reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    videoCover = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("videoCover", "video_cover", reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    captionUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("captionUrl", "caption_url", reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    captionVttUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("captionVttUrl", "caption_vtt_url", reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    videoWidth = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("videoWidth", "width", reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    videoHeight = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("videoHeight", "height", reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    expiredTime = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("expiredTime", "expired_time", reader)
                    mask = mask and 0x100.inv()
                }

                -1 -> {
                    // Unrecognised keys are consumed together with their values, so the loop stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 through 8 of -1 leaves -1 without 0x1FF, which is -512; any missing key
        // leaves a bit set and fails this test.
        if (mask == -512) {
            return AliVideoDataModel(
                aliVideoId as String,
                aliFileNameMp4 as String,
                videoUrl as String,
                videoCover as String,
                captionUrl as String,
                captionVttUrl as String,
                videoWidth as Int,
                videoHeight as Int,
                expiredTime as Long
            )
        }
        // Missing properties: use the synthetic constructor that fills in defaults from the mask
        val constructor = constructorRef
            ?: AliVideoDataModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Argument order must match the getDeclaredConstructor signature: nine values, then the
        // mask, then null for the marker. Null strings for missing keys are replaced by the
        // declared defaults because their mask bits are set.
        return constructor.newInstance(
            aliVideoId,
            aliFileNameMp4,
            videoUrl,
            videoCover,
            captionUrl,
            captionVttUrl,
            videoWidth,
            videoHeight,
            expiredTime,
            mask,
            null
        )
    }

    /**
     * Every property is written even when it still holds its default, so the output always has all
     * nine keys.
     */
    override fun toJson(writer: JsonWriter, value: AliVideoDataModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ali_video_id")
        stringAdapter.toJson(writer, value.aliVideoId)
        writer.name("ali_file_name_mp4")
        stringAdapter.toJson(writer, value.aliFileNameMp4)
        writer.name("video_url")
        stringAdapter.toJson(writer, value.videoUrl)
        writer.name("video_cover")
        stringAdapter.toJson(writer, value.videoCover)
        writer.name("caption_url")
        stringAdapter.toJson(writer, value.captionUrl)
        writer.name("caption_vtt_url")
        stringAdapter.toJson(writer, value.captionVttUrl)
        writer.name("width")
        intAdapter.toJson(writer, value.videoWidth)
        writer.name("height")
        intAdapter.toJson(writer, value.videoHeight)
        writer.name("expired_time")
        longAdapter.toJson(writer, value.expiredTime)
        writer.endObject()
    }

    /**
     * The capacity of 39 is the exact length of the label.
     */
    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(AliVideoDataModel)")
        }
    }
}
