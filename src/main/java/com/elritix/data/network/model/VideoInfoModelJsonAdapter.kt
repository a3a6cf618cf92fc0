/*
 * Converts between JSON objects with snake_case keys and VideoInfoModel, using one Moshi adapter
 * per value type. fromJson matches each key against options and reads its value with the adapter
 * for that type. For each key it sees, it clears one bit of a mask. After the object ends, the
 * mask decides between the ten-argument constructor and a reflective constructor that fills in
 * defaults for absent keys. That reflective constructor is looked up once and cached in
 * constructorRef, and toJson writes all ten keys back in the same order.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<VideoInfoModel>() {
    /**
     * The position of each key here is the index that selectName returns, so it must line up with
     * the cases in fromJson and with the bit each case clears; for example caption_url is index 8
     * and clears bit 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "book_id",
        "chapter_id",
        "width",
        "height",
        "video_cover",
        "video_id",
        "video_url",
        "ali_video",
        "caption_url",
        "caption_vtt_url"
    )
    /**
     * One Int adapter serves all five integer keys, and one String adapter serves all three string
     * keys.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "bookId")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "videoCover")
    /**
     * The two nested-model adapters are typed nullable, so an explicit JSON null for video_url or
     * ali_video is kept as null instead of throwing.
     */
    private val nullableVideoUrlModelAdapter: JsonAdapter<VideoUrlModel?> =
        moshi.adapter(VideoUrlModel::class.java, emptySet(), "videoUrl")
    private val nullableAliVideoDataModelAdapter: JsonAdapter<AliVideoDataModel?> =
        moshi.adapter(AliVideoDataModel::class.java, emptySet(), "aliVideo")
    /**
     * The reflective constructor lookup is cached here; volatile makes a value set by one thread
     * visible to others, and two threads racing only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<VideoInfoModel>? = null

    override fun fromJson(reader: JsonReader): VideoInfoModel {
        // These 0 and null starting values are only placeholders: when a key is absent its bit
        // stays set, and the reflective constructor uses the declared default instead.
        var bookId: Int? = 0
        var chapterId: Int? = 0
        var videoWidth: Int? = 0
        var videoHeight: Int? = 0
        var videoCover: String? = null
        var videoVid: Int? = 0
        var videoUrl: VideoUrlModel? = null
        var videoAwsVideo: AliVideoDataModel? = null
        var videoSubtitleUrl: String? = null
        var videoSubtitleVttUrl: String? = null
        // Bit i of mask stays 1 until the key at options index i has been read; -1 starts with
        // every bit set.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value, so extra fields in the response do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-nullable field throws a JsonDataException naming both
                    // the property and the JSON key, while a missing key does not throw.
                    bookId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bookId",
                        "book_id",
                        reader
                    )
                    // 0xfffffffe clears only bit 0, which marks book_id as read.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    chapterId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "chapterId",
                        "chapter_id",
                        reader
                    )
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    videoWidth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "videoWidth",
                        "width",
                        reader
                    )
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    videoHeight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "videoHeight",
                        "height",
                        reader
                    )
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    videoCover = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "videoCover",
                        "video_cover",
                        reader
                    )
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    videoVid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "videoId",
                        "video_id",
                        reader
                    )
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    // No null check here, so a JSON null still clears bit 6 and the model receives
                    // null rather than its default.
                    videoUrl = nullableVideoUrlModelAdapter.fromJson(reader)
                    // 第6位是videoUrl的位，为0
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    videoAwsVideo = nullableAliVideoDataModelAdapter.fromJson(reader)
                    // 第7位是aliVideo的位，为0
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    videoSubtitleUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "videoSubtitleUrl",
                        "caption_url",
                        reader
                    )
                    // 第8位是videoSubtitleUrl的位，为0
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    videoSubtitleVttUrl =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "videoSubtitleVttUrl",
                            "caption_vtt_url",
                            reader
                        )
                    // 第9位是videoSubtitleVttUrl的位，为0
                    mask = mask and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()

        // 所有字段都已读取时直接调用主构造函数
        if (mask == -1024) {
            // With bits 0 to 9 cleared and the rest set, mask is 0xFFFFFC00, which is -1024. If
            // chapter_id is missing, bit 1 stays set, mask is -1022, and control falls through to
            // the reflective path. The !! and casts cannot fail here because every non-nullable
            // variable was assigned a non-null value.
            return VideoInfoModel(
                bookId!!,
                chapterId!!,
                videoWidth!!,
                videoHeight!!,
                videoCover as String,
                videoVid!!,
                videoUrl,
                videoAwsVideo,
                videoSubtitleUrl as String,
                videoSubtitleVttUrl as String
            )
        }
        // 有字段缺失时使用带默认值的合成构造函数
        var constructor: Constructor<VideoInfoModel>? = constructorRef
        if (constructor == null) {
            // The signature is the ten properties followed by an Int mask and the
            // default-constructor marker type, the extra parameters Kotlin adds to a constructor
            // with default arguments.
            constructor = VideoInfoModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                VideoUrlModel::class.java,
                AliVideoDataModel::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructor
        }

        // Passing mask tells that constructor which parameters to replace with defaults, and the
        // trailing null fills the marker parameter; reflection errors from newInstance propagate
        // to the caller.
        val result = constructor!!.newInstance(
            bookId,
            chapterId,
            videoWidth,
            videoHeight,
            videoCover,
            videoVid,
            videoUrl,
            videoAwsVideo,
            videoSubtitleUrl,
            videoSubtitleVttUrl,
            mask,
            null
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: VideoInfoModel?) {
        // A null value is rejected; wrapping the adapter with nullSafe() writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All ten keys are written on every call, in the order of options, including the two
        // nested models when they are null.
        writer.beginObject()
        writer.name("book_id")
        intAdapter.toJson(writer, value.bookId)

        writer.name("chapter_id")
        intAdapter.toJson(writer, value.chapterId)

        writer.name("width")
        intAdapter.toJson(writer, value.videoWidth)

        writer.name("height")
        intAdapter.toJson(writer, value.videoHeight)

        writer.name("video_cover")
        stringAdapter.toJson(writer, value.videoCover)

        writer.name("video_id")
        intAdapter.toJson(writer, value.videoId)

        writer.name("video_url")
        nullableVideoUrlModelAdapter.toJson(writer, value.videoUrl)

        writer.name("ali_video")
        nullableAliVideoDataModelAdapter.toJson(writer, value.aliVideo)

        writer.name("caption_url")
        stringAdapter.toJson(writer, value.videoSubtitleUrl)

        writer.name("caption_vtt_url")
        stringAdapter.toJson(writer, value.videoSubtitleVttUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VideoInfoModel)"
    }

}
